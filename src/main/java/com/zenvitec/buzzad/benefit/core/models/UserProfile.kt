package com.zenvitec.buzzad.benefit.core.models

/** The signed-in user as the app describes them; userId is empty until the app signs in. */
open class UserProfile(
    val userId: String,
    val adId: String = "",
    val birthYear: Int? = null,
    val gender: Gender? = null,
) {
    enum class Gender {
        MALE,
        FEMALE,
    }

    /** A copy of a profile with some of its parts changed. */
    class Builder(private val userProfile: UserProfile) {
        private var birthYear = userProfile.birthYear
        private var gender = userProfile.gender

        fun birthYear(birthYear: Int) = apply { this.birthYear = birthYear }

        fun gender(gender: Gender) = apply { this.gender = gender }

        fun build(): UserProfile = UserProfile(userProfile.userId, userProfile.adId, birthYear, gender)
    }
}
