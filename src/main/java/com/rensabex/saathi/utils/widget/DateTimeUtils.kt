/*
 * Converts epoch milliseconds and Date objects to date strings in fixed patterns, parses such
 * strings back, and rewrites strings from one pattern to another. Shared SimpleDateFormat fields
 * cover the common patterns, while the string converters build their formats per call; all of them
 * use the default locale and time zone. Parsing is lenient, so out-of-range fields roll over, and
 * day 32 becomes the first of the next month. The string converters return an empty string for
 * null or empty input and throw ParseException on text that does not match.
 */
package com.rensabex.saathi.utils.widget

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object DateTimeUtils {


    private val timeFormat = SimpleDateFormat("hh:mm a")
    private val dayMonthFormat = SimpleDateFormat("dd MMM yyyy")
    private val yearMonthDayFormat = SimpleDateFormat("yyyy-MM-dd")
    private val dayMonthNumericFormat = SimpleDateFormat("ddMMyyyy")
    private val fullDate = SimpleDateFormat("MMM dd yyyy HH:mm:ss.SSS zzz")

     /**
      * Unlike the other formats this is an internal var, so it can be replaced and
      * dayMonthTimeFormat() will use the new pattern; its pattern has no year.
      */
     internal var dayMonthTimeFormat = SimpleDateFormat("dd MMM hh:mm:ss a")


    fun currentDate(date: Date): String {
        return dayMonthFormat.format(date)
    }

    fun currentDateInYYYYMMDD(date: Date): String {
        return yearMonthDayFormat.format(date)
    }

    /**
     * hh is a 12-hour clock, so 14:05 comes out as 02:05 followed by the locale's PM marker.
     */
    fun timeFormat(timeInMillis: Long): String {
        return timeFormat.format(Date(timeInMillis))
    }

    /**
     * Reads the internal var on each call, so a replaced pattern takes effect at once.
     */
    fun dayMonthTimeFormat(timeInMillis: Long): String {
        return dayMonthTimeFormat.format(Date(timeInMillis))
    }

    private val FORMAT = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
    private val dateTime = SimpleDateFormat("dd-MM-yyyy hh:mm aa")
    private val dayMonthYear = SimpleDateFormat("dd-MM-yyyy")

    fun dateTime(timeInMillis: Long): String {
        return dateTime.format(Date(timeInMillis))
    }


    fun dateAndTimeTime(timeInMillis: Long): String {
        return FORMAT.format(Date(timeInMillis))
    }

    /**
     * Inverse of dateAndTimeTime: text in dd-MM-yyyy HH:mm:ss, read in the default zone, becomes
     * epoch milliseconds.
     */
    @Throws(ParseException::class)
    fun getEpochTime(date: String): Long {
        return FORMAT.parse(date).time
    }

    /**
     * Formatting to dd MMM yyyy drops the time, and parsing that text back yields the start of the
     * same day, so 14:30 on any day becomes 00:00 of that day.
     */
    @Throws(ParseException::class)
    fun getCurrentDay(time: Long): Long {
        return dayMonthFormat.parse(dayMonthFormat.format(time)).time
    }

    /**
     * Returns the milliseconds at 00:00 of the given dd-MM-yyyy day in the default zone.
     */
    @Throws(ParseException::class)
    fun getLongTimeFromDate(date: String): Long {
        return SimpleDateFormat("dd-MM-yyyy").parse(date).time
    }

    @Throws(ParseException::class)
    fun getDDMMYYYY(strDate: String?): String {
        if (!strDate.isNullOrEmpty()) {
            var inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var outputFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")
            var date = inputFormat.parse(strDate);
            return outputFormat.format(date)
        } else
            return ""
    }

    /**
     * Single-letter fields accept one or two digits, and h with the a marker reads a 12-hour
     * clock; the output keeps only day, month and year.
     */
    @Throws(ParseException::class)
    fun getDDMMYYYYFromMMDDYYYY(strDate: String?): String {
        if (!strDate.isNullOrEmpty()) {
            var inputFormat: DateFormat = SimpleDateFormat("M/d/y h:m:s a")
            var outputFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")
            var date = inputFormat.parse(strDate);
            return outputFormat.format(date)
        } else
            return ""
    }

    @Throws(ParseException::class)
    fun getYYYYMMDD(strDate: String?): String {
        if (!strDate.isNullOrEmpty()) {
            var inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var outputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            var date = inputFormat.parse(strDate);
            return outputFormat.format(date)
        } else
            return ""
    }

    fun getYYYYMMDDfromDDMMYYYY(strDate: String?): String {
        if (!strDate.isNullOrEmpty()) {
            var inputFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy")
            var outputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            var date = inputFormat.parse(strDate);
            return outputFormat.format(date)
        } else
            return ""
    }

    /**
     * EEE puts the abbreviated weekday name, such as Mon in English, before the dd/MM/yyyy date.
     */
    @Throws(ParseException::class)
    fun getWeekDayAndDDMMYYYY(strDate: String?): String {
        if (!strDate.isNullOrEmpty()) {
            var inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var outputFormat: DateFormat = SimpleDateFormat("EEE dd/MM/yyyy")
            var date = inputFormat.parse(strDate);
            return outputFormat.format(date)
        } else
            return ""
    }

}
