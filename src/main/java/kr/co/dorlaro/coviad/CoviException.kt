/*
 * Declares an exception that carries only a message string.
 */
package kr.co.dorlaro.coviad

class CoviException(message: String) : Exception(message)
