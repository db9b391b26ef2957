/*
 * Holds a class whose only constructor is private, so no code outside the class can create
 * instances.
 */
package unnamed

class DefaultConstructorHolder private constructor()
