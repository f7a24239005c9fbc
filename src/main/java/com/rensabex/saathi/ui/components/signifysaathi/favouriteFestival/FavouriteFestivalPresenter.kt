/*
 * Loads festivals and saves the chosen names through FestivalUseCase, with each stream wrapped by
 * applySchedulers. Progress is shown on subscribe and hidden in doFinally, so it closes after both
 * success and error. Subscriptions are kept in disposables.
 */
package com.rensabex.saathi.ui.components.signifysaathi.favouriteFestival

import android.content.Context
import com.rensabex.saathi.R
import com.rensabex.saathi.domain.FestivalUseCase
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.ui.base.BasePresenter
import javax.inject.Inject

class FavouriteFestivalPresenter @Inject constructor(
    private val context: Context, val festivalUseCase: FestivalUseCase
) : BasePresenter<FavouriteFestivalContract.View>(), FavouriteFestivalContract.Presenter {


    override fun onCreated() {
        super.onCreated()
        // initUI also starts the first call to getFestivalList.
        view?.initUI()

    }

    fun getFestivalList() {

        // If disposables is null, the safe call skips evaluating its argument, so nothing is
        // subscribed and no request runs.
        disposables?.add(applySchedulers(festivalUseCase.execute()).doOnSubscribe {
            view?.showProgress()
        }.doFinally {
            view?.stopProgress()
        }.subscribe({
            view?.setAdapter(it)
        }, {
            // The error path shows a generic message without redirecting.
            view?.showToast(context.getString(R.string.something_wrong), false)

        }))

    }

    fun saveFavouriteFestival(str: String) {
        val status = Status()
        // The joined names travel to the use case in Status.message.
        status.message = str
        disposables?.add(applySchedulers(festivalUseCase.saveFavouriteFestival(status)).doOnSubscribe {
            view?.showProgress()
        }.doFinally {
            view?.stopProgress()
        }.subscribe({
            it?.let {
                println("it is -----> ${it.message}")
                // isRedirect is true, so a successful save sends the user to the home screen; a
                // null result shows nothing.
                view?.showToast(it.message.toString(), true)
            }
        }, {
            view?.showToast(context.getString(R.string.something_wrong), false)

        }))

    }

}
