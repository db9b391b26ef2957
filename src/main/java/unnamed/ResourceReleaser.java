/*
 * Reacts to an owner event by releasing the holder's four steps in a fixed order, first through
 * fourth. The owner and event arguments are not read.
 */
package unnamed;

public final class ResourceReleaser implements PairReceiver {
   public final ReleaseGroup holder;

   public ResourceReleaser(ReleaseGroup holder) {
      this.holder = holder;
   }

   @Override
   public final void releaseResources(EventOwner owner, OwnerEvent event) {
      ReleaseGroup holder = this.holder;
      ((FirstReleaseStep)holder.firstStep).release();
      ((SecondReleaseStep)holder.secondStep).release();
      ((ThirdReleaseStep)holder.thirdStep).release();
      ((FourthReleaseStep)holder.fourthStep).release();
   }
}
