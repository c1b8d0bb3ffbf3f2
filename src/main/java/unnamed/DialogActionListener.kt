package unnamed

/** What a dialog reports: its confirm and cancel buttons, and its dismissal. */
interface DialogActionListener {
    fun onConfirm()

    fun onCancel()

    fun onDismiss()
}
