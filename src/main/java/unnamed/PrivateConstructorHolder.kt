package unnamed

// Stateless class whose only constructor is private.
class PrivateConstructorHolder private constructor()
