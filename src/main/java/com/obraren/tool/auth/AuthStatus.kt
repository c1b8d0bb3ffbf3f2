package com.obraren.tool.auth

/** The end of a sign-in: 0 signed in, -1 the app is not installed, -2 failed or refused. */
data class AuthStatus(val code: Int)
