/*
 * Applies one method parameter to a request builder; the method and parameter index appear only in
 * error messages. A Headers value is copied entry by entry into the builder's headers. Any other
 * kind sets the builder's relative URL from the value's text.
 */
package unnamed;

import java.lang.reflect.Method;

import okhttp3.Headers;

public final class HeadersOrUrlParameterHandler extends Axis
{
	// 0 handles a Headers parameter, any other value an @Url parameter.
	public final byte kind;
	public final Method method;
	public final int index;

	public HeadersOrUrlParameterHandler(Method method, int parameterIndex, byte kind)
	{
		super();
		this.kind = kind;
		this.method = method;
		this.index = parameterIndex;
	}

	@Override
	public final void apply(RequestBuilder builder, Object obj)
	{
		byte kind = this.kind;
		int i = 0;
		int index = this.index;
		Method method = this.method;

		switch (kind)
		{
		case 0:
			Headers headers = (Headers) obj;
			// Both kinds reject null with an exception naming the method and parameter index.
			if (headers == null)
			{
				throw AppUtils5.newMethodIndexException(method, index, "Headers parameter must not be null.");
			}
			Headers.Builder headersBuilder = builder.headersBuilder;
			headersBuilder.getClass();
			int size = headers.size();

			// Visits indexes 0 to size - 1 and passes the two values at each index to the headers
			// builder, so an empty Headers adds nothing.
			for (; i < size; ++i)
			{
				headersBuilder.b(headers.c(i), headers.e(i));
			}

			return;
		default:
			if (obj == null)
			{
				throw AppUtils5.newMethodIndexException(method, index, "@Url parameter is null.");
			}
			// Uses toString, so any non-null object is accepted as the URL.
			builder.relativeUrl = obj.toString();
			return;
		}
	}
}
