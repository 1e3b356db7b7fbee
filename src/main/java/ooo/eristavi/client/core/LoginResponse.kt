/*
 * Serializable login result; refreshToken decodes as null when absent, while the other four fields
 * are required.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val accessToken: String,
    val expiresIn: Int,
    val mustChangePassword: Boolean,
    val needs2fa: Boolean,
    val refreshToken: String? = null,
)
