/*
 * Maps the three genders to their stored strings and back, with UNKNOWN as the fallback.
 */
package vellezo.offerwall

enum class Gender(val value: String) {
    UNKNOWN("other"),
    MALE("man"),
    FEMALE("woman");

    companion object {
        fun fromValue(value: String): Gender {
            // Matching is exact: "woman" gives FEMALE, "Woman" gives UNKNOWN.
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
