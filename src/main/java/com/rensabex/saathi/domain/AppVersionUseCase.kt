/*
 * Exposes the repository's app-version Single through ListUseCase's parameterless execute; the
 * Unit type argument carries nothing.
 */
package com.rensabex.saathi.domain

import com.rensabex.saathi.data.DataRepository
import io.reactivex.Single
import javax.inject.Inject

class AppVersionUseCase @Inject constructor(private val dataRepository: DataRepository) :
    ListUseCase<Unit, Single<String>>() {
    public override fun execute(): Single<String> {
        return dataRepository.getAppVersion()
    }
}
