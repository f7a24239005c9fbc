/*
 * Its only work is to ask the attached view, if there is one, to build its UI when onCreated runs.
 * Injection supplies a Context and a registration use case through the constructor.
 */
package com.rensabex.saathi.ui.components.signifysaathi.faq

import android.content.Context
import com.rensabex.saathi.domain.NewUserRegisterUseCase
import com.rensabex.saathi.ui.base.BasePresenter
import javax.inject.Inject

class FAQPresenter @Inject constructor(val context : Context, val userRegisterUseCase: NewUserRegisterUseCase) :
    BasePresenter<FAQContract.View>(), FAQContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }
}
