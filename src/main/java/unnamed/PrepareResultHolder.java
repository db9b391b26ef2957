/*
 * Wraps a PrepareResult as a PrepareResultType and rejects null at construction.
 */
package unnamed;

import com.rentavo.avatar.ml.core.api.PrepareResult;

public final class PrepareResultHolder implements PrepareResultType
{
	public final PrepareResult result;

	public PrepareResultHolder(PrepareResult result)
	{
		result.getClass();
		this.result = result;
	}
}
