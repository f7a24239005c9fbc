/*
 * Serves the festival list through ListUseCase's parameterless execute and saves a chosen
 * favourite, with both calls going straight to DataRepository.
 */
package com.rensabex.saathi.domain

import com.rensabex.saathi.data.DataRepository
import com.rensabex.saathi.models.PdfData
import com.rensabex.saathi.models.Status
import io.reactivex.Single
import java.util.ArrayList
import javax.inject.Inject

class FestivalUseCase @Inject constructor(private val dataRepository: DataRepository) :
    ListUseCase<Unit, Single<ArrayList<PdfData>>>() {
    public override fun execute(): Single<ArrayList<PdfData>> {
        return dataRepository.getFestivalList()
    }

    /**
     * The favourite is sent wrapped in a Status object, and a Status comes back.
     */
    fun saveFavouriteFestival(favouriteFestival: Status): Single<Status>{
        return dataRepository.saveFavouriteFestival(favouriteFestival)
    }
}
