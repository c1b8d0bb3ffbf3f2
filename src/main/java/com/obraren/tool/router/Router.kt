package com.obraren.tool.router

import com.xm.ark.adcore.core.ContextHolder
import unnamed.KeyServiceShim

/** Hands out the app's services; the key service is created on first use. */
class Router private constructor() {
    private var service: KeyServiceShim? = null

    @Synchronized
    fun getService(): KeyServiceShim? {
        if (service == null) {
            service = KeyService().also { it.init(ContextHolder.getContext()) }
        }
        return service
    }

    companion object {
        private val INSTANCE = Router()

        @JvmStatic
        fun getInstance(): Router = INSTANCE
    }
}
