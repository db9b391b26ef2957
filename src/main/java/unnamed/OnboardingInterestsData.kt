/*
 * Onboarding interest with an image URL, a name and an id, compared and hashed field by field in
 * declaration order.
 */
package unnamed

data class OnboardingInterestsData(
    val imageUrl: String,
    val name: String,
    val userInterestId: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingInterestsData) return false

        if (imageUrl != other.imageUrl) return false
        if (name != other.name) return false
        if (userInterestId != other.userInterestId) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the three string hashes as (imageUrl * 31 + name) * 31 + userInterestId in Int
        // arithmetic, which wraps on overflow.
        var result = imageUrl.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + userInterestId.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnboardingInterestsData(imageUrl=$imageUrl, name=$name, userInterestId=$userInterestId)"
    }
}
