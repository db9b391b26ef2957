package unnamed

/**
 * Creates view models with the first of the given [initializers] registered for the requested class.
 */
class InitializerViewModelFactory(
    vararg initializers: ViewModelInitializer
) : ViewModelCreator {

    val initializers: Array<out ViewModelInitializer> = initializers

    override fun create(modelClass: Class<*>, extras: CreationParams): BaseViewModel? {
        val kotlinClass = modelClass.kotlin
        // The array is copied before the search, and the first initializer whose class matches
        // wins.
        val viewModel = initializers.copyOf()
            .firstOrNull { it.clazz == kotlinClass }
            ?.let { it.initializer.invoke(extras) as BaseViewModel? }
        if (viewModel != null) {
            return viewModel
        }
        // Reached when nothing matches or the initializer yields null; null is returned only if
        // fail returns.
        ErrorHelper.fail(kotlinClass.qualifiedName, "No initializer set for given class ")
        return null
    }
}
