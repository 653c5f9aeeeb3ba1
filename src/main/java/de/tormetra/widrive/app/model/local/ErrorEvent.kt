package de.tormetra.widrive.app.model.local

/**
 * Wraps a value so getContentIfNotHandled hands it out once; peekContent reads it any number of
 * times.
 */
class ErrorEvent<T>(private val content: T) {
    private var hasBeenHandled = false
    /**
     * Gibt den Inhalt nur zurück, wenn er noch nicht behandelt wurde.
     */
    fun getContentIfNotHandled(): T? {
        // The first call flags it handled and returns the content; every later call returns null.
        return if (hasBeenHandled) null else {
            hasBeenHandled = true
            content
        }
    }
    /**
     * Ermöglicht es, den Inhalt zu peeken, ohne ihn als behandelt zu markieren.
     */
    fun peekContent(): T = content
}
