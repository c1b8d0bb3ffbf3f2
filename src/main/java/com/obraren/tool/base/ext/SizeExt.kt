package com.obraren.tool.base.ext

object SizeExt {
    /** Runs [block] with the size when both sides are set (> 0), else returns null. */
    @JvmStatic
    fun <R> withSize(width: Int, height: Int, block: (Int, Int) -> R): R? =
        if (width > 0 && height > 0) block(width, height) else null
}
