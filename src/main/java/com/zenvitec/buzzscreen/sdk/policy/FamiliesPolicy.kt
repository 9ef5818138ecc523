/*
 * Decides whether a user counts as a child by subtracting the birth year from the current calendar
 * year.
 */
package com.zenvitec.buzzscreen.sdk.policy

import java.util.Calendar

class FamiliesPolicy {
    /**
     * A missing year or one before 1900 counts as a child. Someone born 13 years ago is age 13,
     * still a child, while 14 years ago is not.
     */
    fun isChild(birthYear: Int?) = if (birthYear == null || birthYear < 1900) {
        true
    } else {
        isChildAge(getAge(birthYear))
    }

    fun getAge(yearNow: Int, birthYear: Int): Int = yearNow - birthYear

    fun isChildAge(age: Int): Boolean = age <= RESTRICTED_MAXIMUM_AGE

    fun getAge(birthYear: Int): Int = getAge(getCurrentYear(), birthYear)

    private fun getCurrentYear(): Int {
        return Calendar.getInstance().get(Calendar.YEAR)
    }

    companion object {
        const val RESTRICTED_MAXIMUM_AGE = 13
    }
}
