package com.obraren.tool.network

/** Resolves backend paths against the one base-URL setting (by default a server on this machine). */
object NetworkFactory {
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8760/"

    /** The base URL setting; tests point it at the in-process server. */
    @JvmStatic
    var baseUrl: String = DEFAULT_BASE_URL
        set(value) {
            field = if (value.endsWith("/")) value else "$value/"
        }

    /** A full URL: [path] relative to [baseUrl], or [path] itself when it is already absolute. */
    @JvmStatic
    fun create(path: String): String =
        if (path.startsWith("http://") || path.startsWith("https://")) path else baseUrl + path.removePrefix("/")
}
