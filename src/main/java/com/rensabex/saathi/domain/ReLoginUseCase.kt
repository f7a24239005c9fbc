/*
 * Runs re-login through the UseCase contract; the Unit parameter is ignored and the repository's
 * User Single is returned directly.
 */
package com.rensabex.saathi.domain

import com.rensabex.saathi.data.DataRepository
import com.rensabex.saathi.models.User
import io.reactivex.Single
import javax.inject.Inject

class ReLoginUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<Unit, Single<User>>(){
    public override fun execute(parameters: Unit): Single<User> {
        return dataRepository.reLogin()
    }
}
