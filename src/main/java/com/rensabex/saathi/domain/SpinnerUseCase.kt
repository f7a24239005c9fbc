/*
 * Supplies location lists as PdfData. execute returns the state list, while getDistricts and
 * getCity each pass a numeric id to DataRepository and return its list.
 */
package com.rensabex.saathi.domain

import com.rensabex.saathi.data.DataRepository
import com.rensabex.saathi.models.PdfData
import io.reactivex.Single
import java.util.ArrayList
import javax.inject.Inject

class SpinnerUseCase @Inject constructor(private val dataRepository: DataRepository) :
    ListUseCase<Unit, Single<ArrayList<PdfData>>>() {
    public override fun execute(): Single<ArrayList<PdfData>> {
        return dataRepository.getStateList()
    }

    fun getDistricts(id: Int): Single<ArrayList<PdfData>> {
        return dataRepository.getDistricts(id)
    }

    /**
     * The id goes to the repository's getCity without any change.
     */
    fun getCity(id: Int): Single<ArrayList<PdfData>>{
        return dataRepository.getCity(id)
    }
}
