/*
 * Serves a fixed in-memory byte array as a media data source. open sets a cursor from the
 * request's position and length and reports the transfer start. read copies bytes forward from
 * that cursor until the count runs out. close ends the transfer and drops the array and URI, and
 * read depends on open having set the array first.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.datasource.DataSourceException;

public final class ByteArrayDataSource
		extends BaseDataSource
{
	public int readPosition;
	public int bytesRemaining;
	public boolean opened;
	public final ByteArrayHolder source;
	public Uri uri;
	public byte[] data;

	public ByteArrayDataSource(byte[] data)
	{
		super(false);
		this.source = new ByteArrayHolder(data);
		// Rejects an empty array.
		Assertions.checkArgument(data.length > 0);
	}

	@Override
	public final long open(DataSpecRequest dataSpec)
	{
		try
		{
			prepareOpen();
			Uri uri = dataSpec.uri;
			long length = dataSpec.length;
			this.uri = uri;
			byte[] byteArr = this.source.data;
			this.data = byteArr;
			long position = dataSpec.position;

			// A position equal to the array length is allowed and leaves zero bytes to read; only
			// a position past the end fails.
			if (position > byteArr.length)
			{
				throw new DataSourceException(2008);
			}
			int readPosition = this.readPosition = (int) position;
			int remaining = this.bytesRemaining = byteArr.length - readPosition;

			// For a 10-byte array at position 4, a length of -1 leaves 6 bytes, while a length of
			// 3 clamps the count to 3.
			if (length != -1L)
			{
				this.bytesRemaining = (int) Math.min(remaining, length);
			}
			this.opened = true;
			transferInitializing(dataSpec);
			transferStarted(dataSpec);

			// Returns the requested length if one was given, otherwise the bytes left after the
			// position.
			return length != -1L ? length : this.bytesRemaining;
		} catch (Throwable throwable)
		{
			throw rethrow(throwable);
		}
	}

	@Override
	public final void close()
	{
		// transferEnd only follows a successful open, so a second close reports nothing; uri and
		// data are cleared either way.
		if (this.opened)
		{
			this.opened = false;
			transferEnd();
		}

		this.uri = null;
		this.data = null;
	}

	@Override
	public final Uri getUri()
	{
		return this.uri;
	}

	@Override
	public final int read(byte[] buffer, int offset, int readLength)
	{
		// A zero-length request returns 0 even at the end, before the end-of-input check gives -1.
		if (readLength == 0)
		{
			return 0;
		}

		if (this.bytesRemaining == 0)
		{
			return -1;
		}
		// With 3 bytes left and 5 requested, 3 are copied and bytesRemaining drops to 0.
		readLength = Math.min(readLength, this.bytesRemaining);

		byte[] byteArr = this.data;
		byteArr.getClass();
		System.arraycopy(byteArr, this.readPosition, buffer, offset, readLength);
		this.readPosition += readLength;
		this.bytesRemaining -= readLength;
		bytesTransferred(readLength);

		return readLength;
	}

	// Rethrows any throwable, checked ones included, without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
