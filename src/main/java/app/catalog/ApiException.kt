/*
 * Exception that carries an HTTP status code along with its message.
 */
package app.catalog

class ApiException(message: String, val statusCode: Int) : Exception(message)
