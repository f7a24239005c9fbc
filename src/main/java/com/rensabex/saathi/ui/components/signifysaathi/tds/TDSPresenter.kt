/*
 * Loads the year list and, for a chosen year, its TDS calculation rows from the use case, and
 * feeds each result back to the view. Both requests follow the same pattern. They apply
 * schedulers, show progress on subscribe and hide it in doFinally, and pass a non-empty result on.
 * A null or empty result becomes noData, and any error becomes a generic toast. Subscriptions are
 * gathered in the shared disposables container.
 */
package com.rensabex.saathi.ui.components.signifysaathi.tds

import android.content.Context

import com.rensabex.saathi.R
import com.rensabex.saathi.domain.NewUserRegisterUseCase
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.ui.base.BasePresenter

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Define the TDS Presenter class.
 */
class TDSPresenter @Inject constructor(
    private val context: Context,
    private val newUserRegisterUseCase: NewUserRegisterUseCase
) : BasePresenter<TDSContract.View>(), TDSContract.Presenter {

    /**
     * Define on created.
     */
    override fun onCreated() {
        super.onCreated()
        // Starts the view setup, which on this screen also triggers getYears.
        view?.initUI()

        disposables = CompositeDisposable()
    }

    /**
     * Define the get years.
     * */
    fun getYears() {
        disposables?.add(
            newUserRegisterUseCase.getYears()
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    // doFinally runs after both success and error, so the indicator is dismissed
                    // either way.
                    view?.stopProgress()
                }
                .subscribe(
                    { yearsList ->
                        if (yearsList != null && !yearsList.isEmpty()) {
                            // Only a non-empty list reaches the spinner; the view puts its own
                            // placeholder in front of it.
                            view?.setSpinnerAdapter(yearsList)
                        } else {
                            view?.noData()
                        }

                    },
                    {
                        // The error's details are dropped; the user sees one fixed message.
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                )
        )

    }

    /**
     * Define the get TDS calculation list.
     *
     * @param yearId
     * */
    fun getTdsCalculationList(yearId: String) {
        disposables?.add(
            newUserRegisterUseCase.getTdsCalculationList(yearId)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.stopProgress()
                }
                .subscribe(
                    { calculationList ->
                        if (calculationList != null && !calculationList.isEmpty()) {
                            // Each year's result replaces the rows shown for the previously
                            // selected year.
                            view?.setAdapter(calculationList)
                        } else {
                            // An empty result for a year hides the list instead of leaving the
                            // rows of an earlier year visible.
                            view?.noData()
                        }
                    },
                    {
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                )
        )

    }

}
