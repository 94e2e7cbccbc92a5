/*
 * Holds an IVT byte array and runs every read or edit on it through the internal ImmVibe object.
 * The array starts out null and is set either directly by setIVTBuffer or by setIVTBufferSize,
 * which stores the buffer returned by the internal initialize call. getSize and the element
 * methods read its length, so they throw a NullPointerException until one of those two calls has
 * run. Insert and remove replace the field with the array the internal call returns, so getBuffer
 * should be read again after editing. Effect definitions are copied out through single-element
 * arrays into new definition objects.
 */
package com.dortara.uhl.three_three;

import android.util.Log;

import com.dortara.uhl.IIVTBufferWrapper;
import com.dortara.uhl.IVTElement;
import com.dortara.uhl.MagSweepEffectDefinition;
import com.dortara.uhl.PeriodicEffectDefinition;

public class IVTBuffer implements IIVTBufferWrapper {
	private static final String	TAG = IVTBuffer.class.getName();
	
	private com.dortara.uhl.three_three.internal.ImmVibe	mImmVibe;
	private byte[]							mIvt;

	public IVTBuffer() {
		this.mImmVibe = com.dortara.uhl.three_three.internal.ImmVibe.getInstance().newImmVibe();
	}

	@Override
	public Object getInternalObject() {
		return this.mIvt;
	}

	@Override
	public void setIVTBuffer(byte[] buffer) {
		this.mIvt = buffer;
	}
	
	@Override
	public void setIVTBufferSize(int size) {
		this.mIvt = this.mImmVibe.getInternalImmVibe().initializeIVTBuffer(size);
	}
	
	@Override
	public byte[] getBuffer() {
		return this.mIvt;
	}

	@Override
	public int getEffectCount() {
		return this.mImmVibe.getInternalImmVibe().getIVTEffectCount(this.mIvt);
	}

	@Override
	public int getEffectDuration(int index) {
		return this.mImmVibe.getInternalImmVibe().getIVTEffectDuration(this.mIvt, index);
	}

	@Override
	public int getEffectIndexFromName(String name) {
		return this.mImmVibe.getInternalImmVibe().getIVTEffectIndexFromName(this.mIvt, name);
	}

	@Override
	public String getEffectName(int index) {
		return this.mImmVibe.getInternalImmVibe().getIVTEffectName(this.mIvt, index);
	}

	@Override
	public int getEffectType(int index) {
		return this.mImmVibe.getInternalImmVibe().getIVTEffectType(this.mIvt, index);
	}

	/**
	 * Each one-element array serves as an out-parameter that the internal call fills at index 0,
	 * and a value it does not write stays 0. The final constructor argument is fixed at 0.
	 */
	@Override
	public MagSweepEffectDefinition getMagSweepEffectDefinitionAtIndex(int index) {
		int[] duration = {0};
		int[] magnitude= {0};
		int[] style = {0};
		int[] attackTime = {0};
		int[] attackLevel = {0};
		int[] fadeTime = {0};
		int[] fadeLevel = {0};

		this.mImmVibe.getInternalImmVibe().getIVTMagSweepEffectDefinition(this.mIvt, index, duration, magnitude, style, attackTime, attackLevel, fadeTime, fadeLevel);
		return new MagSweepEffectDefinition(duration[0], magnitude[0], style[0], attackTime[0], attackLevel[0], fadeTime[0], fadeLevel[0], 0);
	}

	/**
	 * Uses the same out-parameter pattern as the MagSweep reader, with period and the combined
	 * style and wave type added.
	 */
	@Override
	public PeriodicEffectDefinition getPeriodicEffectDefinitionAtIndex(int index) {
		int[] duration = {0};
		int[] magnitude= {0};
		int[] period = {0};
		int[] styleAndWaveType = {0};
		int[] attackTime = {0};
		int[] attackLevel = {0};
		int[] fadeTime = {0};
		int[] fadeLevel = {0};

		this.mImmVibe.getInternalImmVibe().getIVTPeriodicEffectDefinition(this.mIvt, index, duration, magnitude, period, styleAndWaveType, attackTime, attackLevel, fadeTime, fadeLevel);
		return new PeriodicEffectDefinition(duration[0], magnitude[0], period[0], styleAndWaveType[0], attackTime[0], attackLevel[0], fadeTime[0], fadeLevel[0], 0);
	}

	/**
	 * The result comes from the internal call, which is given the array and its length, not from
	 * mIvt.length itself.
	 */
	@Override
	public int getSize() {
		return this.mImmVibe.getInternalImmVibe().getIVTSize(this.mIvt, this.mIvt.length);
	}

	/**
	 * The type check happens before the buffer is touched, so a rejected waveform element leaves
	 * mIvt unchanged.
	 */
	@Override
	public void insertElement(int position, IVTElement element) {
		// element type 3 is a waveform element
		if (element.getType() == 3) {
			Log.e(TAG, "VIBE_E_NOT_SUPPORTED: Waveform effects are not supported in 3.3");
			throw new RuntimeException("VIBE_E_NOT_SUPPORTED");
		}
		this.mIvt = this.mImmVibe.getInternalImmVibe().insertIVTElement(this.mIvt, this.mIvt.length, position, element.getBuffer());
	}

	/**
	 * Wraps the bytes the internal call reads in a new IVTElement; mIvt is not reassigned here.
	 */
	@Override
	public IVTElement readElement(int position, int elementSize) {
		return IVTElement.newIVTElement(this.mImmVibe.getInternalImmVibe().readIVTElement(this.mIvt, this.mIvt.length, position, elementSize));
	}

	/**
	 * position and elementSize are passed through unchanged, and the returned array replaces mIvt.
	 */
	@Override
	public void removeElement(int position, int elementSize) {
		this.mIvt = this.mImmVibe.getInternalImmVibe().removeIVTElement(this.mIvt, this.mIvt.length, position, elementSize);
	}

	/**
	 * Writes the current contents of mIvt to filepath through the internal call.
	 */
	@Override
	public void saveHapticTrack(String filepath) {
		this.mImmVibe.getInternalImmVibe().saveIVTFile(this.mIvt, filepath);
	}
	
	@Override
	public void finalize() {
		this.mImmVibe = null;
	}
}
