/*
 * Holds the description text that DescriptionLoader returns through setSuccess.
 */
package kr.veltefen.naswallkit.obfuscated

class Description(val description: String)
