/*
 * Holds the upload pieces for a user's documents. For each of the profile, Aadhaar front and back,
 * garage, bank proof front and back, PAN, issue, GST and bill photos, it keeps a multipart part
 * for the request and, separately, a File. Callers fill both through paired setters and read them
 * back through getters before building a request. The part and the File are stored independently,
 * so setting one never fills or checks the other, and keeping them matched is up to the caller.
 * Every slot starts null.
 */
package com.rensabex.saathi.models

import java.io.File

import okhttp3.MultipartBody

class FileUploader {
    /**
     * Multipart parts that can be added to a multipart request; each stays null until its setter
     * runs.
     */
    private var profilePhoto: MultipartBody.Part? = null
    private var aadharPhotoFront: MultipartBody.Part? = null
    private var aadharBackPhoto: MultipartBody.Part? = null
    private var garagePhoto: MultipartBody.Part? = null
    private var bankIdProofPhoto: MultipartBody.Part? = null
    private var bankIdProofBackPhoto: MultipartBody.Part? = null
    private var panPhoto: MultipartBody.Part? = null
    private var issuePhoto: MultipartBody.Part? = null
    private var gstPhoto: MultipartBody.Part? = null
    /**
     * Files kept beside the parts and read back through the File getters; each stays null until it
     * is set.
     */
    private var profilePhotoFile: File? = null
    private var aadharFrontFile: File? = null
    private var aadharBackFile: File? = null
    private var garagePhotoFile: File? = null
    private var bankIdProofPhotoFile: File? = null
    private var bankIdProofBackFile: File? = null
    private var panPhotoFile: File? = null
    private var issuePhotoFile: File? = null
    private var gstPhotoFile: File? = null
    private var billPhoto: MultipartBody.Part? = null
    private var billPhotoFile: File? = null

    /**
     * Each getter returns the stored part, or null when nothing has been set; none of them builds
     * a part.
     */
    fun getProfilePhoto(): MultipartBody.Part? {
        return profilePhoto
    }

    // The ID proof is the front side of the Aadhaar card
    fun getIdProofPhoto(): MultipartBody.Part? {
        return aadharPhotoFront
    }

    /**
     * Back side of the same card as getIdProofPhoto, stored in aadharBackPhoto.
     */
    fun getIdProofBackPhoto(): MultipartBody.Part? {
        return aadharBackPhoto
    }

    fun getGaragePhoto(): MultipartBody.Part? {
        return garagePhoto
    }

    fun getBankIdPhoto(): MultipartBody.Part? {
        return bankIdProofPhoto
    }

    fun getBankIdbackPhoto(): MultipartBody.Part? {
        return bankIdProofBackPhoto
    }

    fun getPanPhoto(): MultipartBody.Part? {
        return panPhoto
    }

    fun getIssuephoto(): MultipartBody.Part? {
        return issuePhoto
    }

    fun getGstphoto(): MultipartBody.Part? {
        return gstPhoto
    }

    /**
     * The setters take non-null values, so a filled slot can be replaced but not cleared back to
     * null through this class.
     */
    fun setissuePhoto(photo: MultipartBody.Part) {
        issuePhoto = photo
    }

    fun setProfilePhoto(photo: MultipartBody.Part) {
        profilePhoto = photo
    }

    fun setAadharFrontPhoto(photo: MultipartBody.Part) {
        aadharPhotoFront = photo
    }

    fun setAadharBackPhoto(photo: MultipartBody.Part) {
        aadharBackPhoto = photo
    }

    fun setGaragePhoto(photo: MultipartBody.Part) {
        garagePhoto = photo
    }

    fun setBankIdPhoto(photo: MultipartBody.Part) {
        bankIdProofPhoto = photo
    }

    fun setBankIdBackPhoto(photo: MultipartBody.Part) {
        bankIdProofBackPhoto = photo
    }

    fun setPanPhoto(photo: MultipartBody.Part) {
        panPhoto = photo
    }

    fun setGstPhoto(photo: MultipartBody.Part) {
        gstPhoto = photo
    }

    fun getProfilePhotoFile(): File? {
        return profilePhotoFile
    }

    fun getAadharFrontPhotoFile(): File? {
        return aadharFrontFile
    }

    fun getAadharBackPhotoFile(): File? {
        return aadharBackFile
    }

    fun getGaragePhotoFile(): File? {
        return garagePhotoFile
    }

    fun getBankIdProofPhotoFile(): File? {
        return bankIdProofPhotoFile
    }

    fun getBankIdProofBackFile(): File? {
        return bankIdProofBackFile
    }

    fun getPanPhotoFile(): File? {
        return panPhotoFile
    }

    fun getIssuePhotoFile(): File? {
        return issuePhotoFile
    }

    fun getGstPhotoFile(): File? {
        return gstPhotoFile
    }

    fun getBillPhotoFile(): File? {
        return billPhotoFile
    }

    /**
     * File setters only record the reference; they do not touch the matching part, which must be
     * set on its own.
     */
    fun setProfilePhotoFile(file: File) {
        profilePhotoFile = file
    }

    fun setAadharFrontPhotoFile(file: File) {
        aadharFrontFile = file
    }

    fun setAadharBackPhotoFile(file: File) {
        aadharBackFile = file
    }

    fun setGaragePhotoFile(file: File) {
        garagePhotoFile = file
    }

    fun setBankIdProofPhotoFile(file: File) {
        bankIdProofPhotoFile = file
    }

    fun setBankIdProofBackFile(file: File) {
        bankIdProofBackFile = file
    }

    fun setPanPhotoFile(file: File) {
        panPhotoFile = file
    }

    fun setissuePhotoFile(file: File) {
        issuePhotoFile = file
    }

    fun setGstPhotoFile(file: File) {
        gstPhotoFile = file
    }

    fun setBillPhoto(part: MultipartBody.Part) {
        billPhoto = part
    }

    fun setBillPhotoFile(file: File) {
        billPhotoFile = file
    }
}
