/*
 * Canvas whose every operation throws UnsupportedOperationException. It keeps no state and no call
 * has an effect, so any code path that draws, transforms, clips or saves through it fails at its
 * first call.
 */
package unnamed;

public final class UnsupportedCanvas implements DrawingCanvas
{
	/**
	 * The class has no fields, so one shared instance serves every caller.
	 */
	public static final UnsupportedCanvas INSTANCE = new UnsupportedCanvas();

	@Override
	public final void drawPath(AndroidPath path, PaintHolder paint)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Transforms fail the same way: translate, rotate, scale and concatMatrix all throw.
	 */
	@Override
	public final void translate(float x, float y)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final void rotate(float angle)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintHolder paint)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final void drawRoundRect(float left, float top, float right, float bottom, float xRad, float yRad, PaintHolder paint)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final void drawOval(float left, float top, float right, float bottom, PaintHolder paint)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final void drawRect(Offset2 rect, PaintHolder paint)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final void drawLine(float x1, float y1, float x2, float y2, PaintHolder paint)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * save, restore and restoreToCount all throw as well, so even a save placed before drawing
	 * fails.
	 */
	@Override
	public final void save()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final void restore()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final void concatMatrix(float[] matrix)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final void drawImage(ImageBitmap image, long srcOffset, PaintHolder paint)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Clipping throws too, whether by path or by rectangle.
	 */
	@Override
	public final void clipPath(AndroidPath path)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final void drawCircle(float radius, long center, PaintHolder paint)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final void clipRect(float left, float top, float right, float bottom, int clipOp)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final void scale(float sx, float sy)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final void restoreToCount()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final void drawLineOffset(long p1, long p2, PaintHolder paint)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final void drawImageRect(ImageBitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize, PaintHolder paint)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Even flush throws, so a drawing pass cannot end on this canvas without an exception.
	 */
	@Override
	public final void flush()
	{
		throw new UnsupportedOperationException();
	}
}
