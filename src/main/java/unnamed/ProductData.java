/*
 * Wraps a boxed product id, with value equality and hashing based on that id.
 */
package unnamed;

public final class ProductData {
   /**
    * It must be non-null before equals or hashCode run, because both dereference it.
    */
   public final Integer productId;

   public ProductData(Integer productId) {
      this.productId = productId;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof ProductData) {
         ProductData that = (ProductData)other;
         return this.productId.equals(that.productId);
      } else {
         return false;
      }
   }

   public int hashCode() {
      // For productId 5, the result is 5 ^ 1000003 = 1000006.
      return this.productId.hashCode() ^ 1000003;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.append("ProductData{productId=").append(this.productId).append("}").toString();
   }
}
