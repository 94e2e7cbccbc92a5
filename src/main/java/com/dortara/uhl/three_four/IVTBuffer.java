/*
 * Holds one library IVT buffer behind the IIVTBufferWrapper interface and forwards queries, edits
 * and saving to it. The buffer object is created by setIVTBuffer or setIVTBufferSize, and each
 * call replaces the previous one. Results that carry effect definitions or elements are rewrapped
 * in this package's uhl classes. Elements going in are converted back to library classes first.
 */
package com.dortara.uhl.three_four;

import com.dortara.uhl.IIVTBufferWrapper;

public class IVTBuffer implements IIVTBufferWrapper {

	/**
	 * Null until a setter runs, so every method except getInternalObject throws
	 * NullPointerException if called first.
	 */
	private com.dortara.IVTBuffer mIvt = null;

	/**
	 * @see com.dortara.uhl.IIVTBufferWrapper#getInternalObject()
	 */
	@Override
	public Object getInternalObject() {
		// Returns null before either setter has run. Device casts this value to
		// com.dortara.IVTBuffer.
		return mIvt;
	}

	/**
	 * @see com.dortara.uhl.IIVTBufferWrapper#setIVTBuffer(byte[])
	 */
	@Override
	public void setIVTBuffer(byte[] buffer) {
		// Replaces any earlier buffer object, so counts, names and indices read before this call
		// may no longer describe mIvt.
		mIvt = new com.dortara.IVTBuffer(buffer);
	}

	/**
	 * @see com.dortara.uhl.IIVTBufferWrapper#setIVTBufferSize(int)
	 */
	@Override
	public void setIVTBufferSize(int bufferSize) {
		mIvt = new com.dortara.IVTBuffer(bufferSize);
	}

	/**
	 * @see com.dortara.uhl.IIVTBufferWrapper#getBuffer()
	 */
	@Override
	public byte[] getBuffer() {
		return mIvt.getBuffer();
	}

	/**
	 * @see com.dortara.uhl.IIVTBufferWrapper#getEffectCount()
	 */
	@Override
	public int getEffectCount() {
		return mIvt.getEffectCount();
	}

	/**
	 * @see com.dortara.uhl.IIVTBufferWrapper#getEffectDuration(int)
	 */
	@Override
	public int getEffectDuration(int effectIndex) {
		return mIvt.getEffectDuration(effectIndex);
	}

	/**
	 * @see com.dortara.uhl.IIVTBufferWrapper#getEffectIndexFromName(java.lang.String)
	 */
	@Override
	public int getEffectIndexFromName(String effectName) {
		return mIvt.getEffectIndexFromName(effectName);
	}

	/**
	 * @see com.dortara.uhl.IIVTBufferWrapper#getEffectName(int)
	 */
	@Override
	public String getEffectName(int effectIndex) {
		return mIvt.getEffectName(effectIndex);
	}

	/**
	 * @see com.dortara.uhl.IIVTBufferWrapper#getEffectType(int)
	 */
	@Override
	public int getEffectType(int effectIndex) {
		return mIvt.getEffectType(effectIndex);
	}

	/**
	 * @see com.dortara.uhl.IIVTBufferWrapper#getMagSweepEffectDefinitionAtIndex(int)
	 */
	@Override
	public com.dortara.uhl.MagSweepEffectDefinition getMagSweepEffectDefinitionAtIndex(int index) {
		// The library definition is wrapped in this package's MagSweepEffectDefinition so that
		// callers receive the uhl type.
		return new MagSweepEffectDefinition(mIvt.getMagSweepEffectDefinitionAtIndex(index));
	}

	/**
	 * @see com.dortara.uhl.IIVTBufferWrapper#getPeriodicEffectDefinitionAtIndex(int)
	 */
	@Override
	public com.dortara.uhl.PeriodicEffectDefinition getPeriodicEffectDefinitionAtIndex(int index) {
		return new PeriodicEffectDefinition(mIvt.getPeriodicEffectDefinitionAtIndex(index));
	}

	/**
	 * @see com.dortara.uhl.IIVTBufferWrapper#getSize()
	 */
	@Override
	public int getSize() {
		return mIvt.getSize();
	}

	/**
	 * @see com.dortara.uhl.IIVTBufferWrapper#insertElement(int, com.dortara.uhl.IVTElement)
	 */
	@Override
	public void insertElement(int position, com.dortara.uhl.IVTElement element) {
		// Conversion yields null for element types other than 0 to 3, and that null is what gets
		// passed to the library.
		mIvt.insertElement(position, IVTElement.convertToOriginalBaseClass(element));
	}

	/**
	 * @see com.dortara.uhl.IIVTBufferWrapper#readElement(int, int)
	 */
	@Override
	public com.dortara.uhl.IVTElement readElement(int position, int size) {
		// newIVTElement chooses the uhl element class from the element's type, and for any other
		// type this method returns null.
		return IVTElement.newIVTElement(mIvt.readElement(position, size));
	}

	/**
	 * @see com.dortara.uhl.IIVTBufferWrapper#removeElement(int, int)
	 */
	@Override
	public void removeElement(int position, int size) {
		mIvt.removeElement(position, size);
	}

	/**
	 * @see com.dortara.uhl.IIVTBufferWrapper#saveHapticTrack(java.lang.String)
	 */
	@Override
	public void saveHapticTrack(String path) {
		mIvt.saveHapticTrack(path);
	}

}
