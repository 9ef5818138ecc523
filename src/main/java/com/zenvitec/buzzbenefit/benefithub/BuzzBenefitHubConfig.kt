package com.zenvitec.buzzbenefit.benefithub

/** How a benefit hub opened from an SDK screen is set up; the default opens it on the app's feed unit. */
class BuzzBenefitHubConfig private constructor() {
    class Builder {
        fun build() = BuzzBenefitHubConfig()
    }
}
