/*
 * A HomeAction data class that carries one takeaway id string.
 */
package unnamed

data class ClickHomeTakeaway(val takeawayId: String) : HomeAction
