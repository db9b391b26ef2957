package unnamed

data class EmailChanged3(val email:String):SettingsEvent {
    /**
     * Log output is named EmailChanged and passes email through TextFormats.format.
     */
    override fun toString(): String = "EmailChanged(email=${TextFormats.format(15, email)})"
}
