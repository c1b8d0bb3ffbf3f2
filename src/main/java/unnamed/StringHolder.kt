/*
 * Exposes one decoded string as a static field, decoded when Holder initializes.
 */
package unnamed

import com.quavafen.template.StringDecryptor

interface StringHolder {
    interface Constants {
        companion object Holder {
            @JvmField
            val TEXT = StringDecryptor.decodeText("")
        }
    }
}
