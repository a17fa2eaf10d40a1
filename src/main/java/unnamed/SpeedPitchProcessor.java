/*
 * Changes the speed and pitch of interleaved 16-bit audio in two stages. processAudio first
 * time-stretches buffered input by speed/pitch: it finds a pitch period, skips or repeats periods
 * with crossfades, and uses remainingInputToCopy to carry pass-through frames into later windows.
 * It then resamples only the newly produced output by rateRatio*pitch with linear interpolation,
 * and the interpolation phase carries over between calls. Buffers hold frames of channelCount
 * samples, the frame-count fields track how full they are, and ensureCapacity grows them.
 */
package unnamed;
import androidx.media3.common.util.Assertions;

import java.util.Arrays;

public final class SpeedPitchProcessor
{
	private static final int MIN_PITCH = 65;
	private static final int MAX_PITCH = 400;
	public final int sampleRate;
	public final int channelCount;
	public final float speed;
	public final float pitch;
	public final float rateRatio;
	public final int minPeriod;
	public final int maxPeriod;
	public final int windowSize;
	public short[] inputBuffer;
	public short[] outputBuffer;
	public short[] pitchBuffer;
	public final short[] downsampledBuffer;
	public int pitchFrameCount;
	public int inputFrameCount;
	public int outputFrameCount;
	public int remainingInputToCopy;
	public int phaseCount;
	public int phaseIndex;
	public int previousPeriod;
	public int previousMinDiff;
	public int minDiff;
	public int maxDiff;

	public SpeedPitchProcessor(int sampleRate, int channelCount, float speed, float pitch, int outputSampleRate)
	{
		this.sampleRate = sampleRate;
		this.channelCount = channelCount;
		this.speed = speed;
		this.pitch = pitch;
		this.rateRatio = (float) sampleRate / outputSampleRate;
		// The pitch search covers 65 to 400 Hz; at 44100 Hz that gives periods of 110 to 678
		// frames and a window of 1356 frames, two maximum periods, so each period can be compared
		// with the one after it.
		this.minPeriod = sampleRate / MAX_PITCH;
		this.maxPeriod = sampleRate / MIN_PITCH;
		this.windowSize = maxPeriod * 2;
		this.downsampledBuffer = new short[windowSize];
		this.inputBuffer = new short[windowSize * channelCount];
		this.outputBuffer = new short[windowSize * channelCount];
		this.pitchBuffer = new short[windowSize * channelCount];
	}

	/**
	 * Linear fade over frameCount frames for each channel: output frame f weights rampDown by
	 * (frameCount - f) and rampUp by f. With 4 frames, the second output is 3/4 rampDown plus 1/4
	 * rampUp; a frameCount of 0 writes nothing.
	 */
	public static void crossfade(int frameCount, int channelCount, short[] out, int outIndex, short[] rampDown, int rampDownOffset, short[] rampUp, int rampUpOffset)
	{
		for (int c = 0; c < channelCount; ++c)
		{
			int oOffset = outIndex * channelCount + c;
			int uOffset = rampUpOffset * channelCount + c;
			int roffset = rampDownOffset * channelCount + c;

			for (int f = 0; f < frameCount; ++f)
			{
				int weightedRampDownVolume = (frameCount - f) * rampDown[roffset];
				int weightedRampUpVolume = f * rampUp[uOffset];
				int totalVolume = weightedRampDownVolume + weightedRampUpVolume;
				out[oOffset] = (short) (totalVolume / frameCount);
				oOffset += channelCount;
				uOffset += channelCount;
				roffset += channelCount;
			}
		}
	}

	public final void processAudio()
	{
		final int oldOutputFrameCount = outputFrameCount;
		float localSpeed = speed;
		float localPitch = pitch;
		float pitchStuff = localSpeed / localPitch;
		float pitchStuff2 = rateRatio * localPitch;
		// A stretch factor within 0.00001 of 1 needs no period work, so all input is copied
		// straight to the output.
		if (pitchStuff > 1.00001 || pitchStuff < 0.99999)
		{
			int timeStep2;
			// No input is consumed until a full window is buffered; each pass handles one period
			// or one run of pass-through frames, and the loop goes on while another full window
			// fits.
			if (inputFrameCount >= windowSize)
			{
				int position = 0;
				do
				{
					// Pass-through frames owed by the previous period step are copied first, at
					// most one window per pass.
					if (remainingInputToCopy > 0)
					{
						int copyFrameCount = Math.min(windowSize, remainingInputToCopy);
						copyToOutput(inputBuffer, position, copyFrameCount);
						remainingInputToCopy -= copyFrameCount;
						position += copyFrameCount;
					}
					else
					{
						int newPeriod;
						final short[] samples = inputBuffer;
						if (sampleRate > 4000)
						{
							// The period search runs on input averaged down to about 4 kHz, e.g. a
							// step of 11 at 44100 Hz, which divides the work of the scan.
							timeStep2 = sampleRate / 4000;
						}
						else
						{
							timeStep2 = 1;
						}

						final int localMaxPeriod = maxPeriod;
						final int localMinPeriod = minPeriod;
						// Mono input with a step of 1 (sample rate below 8000) is searched in
						// place; any other case searches the averaged mono copy made by
						// downsampleInput.
						if ((channelCount == 1 && timeStep2 == 1))
						{
							int period = findPitchPeriod(samples, position, localMinPeriod, localMaxPeriod);
							newPeriod = period;
						}
						else
						{
							downsampleInput(samples, position, timeStep2);
							final int iminPeriod = localMinPeriod / timeStep2;
							final int imaxPeriod = localMaxPeriod / timeStep2;
							int diff = findPitchPeriod(downsampledBuffer, 0, iminPeriod, imaxPeriod);

							if (timeStep2 != 1)
							{
								// Refine the coarse period on the full-rate signal around the estimate
								int period1 = diff * timeStep2;
								// The fine search spans 4 steps on each side, clamped to the full
								// range; e.g. a coarse period of 20 at step 11 becomes 220 and is
								// searched over 176 to 264.
								int minP = period1 - 4 * timeStep2;
								int maxP = period1 + 4 * timeStep2;
								int minP1 = minP >= localMinPeriod ? minP : localMinPeriod;
								int maxP1 = maxP <= localMaxPeriod ? maxP : localMaxPeriod;
								if (channelCount == 1)
								{
									newPeriod = findPitchPeriod(samples, position, minP1, maxP1);
								}
								else
								{
									downsampleInput(samples, position, 1);
									newPeriod = findPitchPeriod(downsampledBuffer, 0, minP1, maxP1);
								}
							}
							else
							{
								newPeriod = diff;
							}

						}

						int finalPeriod;
						int minDiffTemp = minDiff;
						int maxDiffTemp = maxDiff;
						// Keeps the previous period when the new match is weak: the worst diff is
						// under three times the best, and the best diff is more than 1.5 times the
						// previous one. previousPeriod still takes the new period.
						if (minDiffTemp!=0 && previousPeriod != 0 && maxDiffTemp <= minDiffTemp * 3 && minDiffTemp * 2 > previousMinDiff * 3)
						{
							finalPeriod = previousPeriod;
						}
						else
						{
							finalPeriod = newPeriod;
						}

						previousMinDiff = minDiffTemp;
						previousPeriod = newPeriod;
						// Speeding up removes one period by fading the current period into the
						// next, consuming finalPeriod + newFrameCount frames for newFrameCount
						// output frames.
						if (pitchStuff > 1.0)
						{
							int newFrameCount;
							if (pitchStuff >= 2.0f)
							{
								// E.g. factor 3 and period 200 give 100 output frames for 300
								// input frames.
								newFrameCount = (int) (finalPeriod / (pitchStuff - 1.0f));
							}
							else
							{
								// Factors between 1 and 2 also owe pass-through frames; e.g.
								// factor 1.5 and period 200 owe 200, giving 400 output frames for
								// 600 input frames.
								remainingInputToCopy = (int) (finalPeriod * (2.0f - pitchStuff) / (pitchStuff - 1.0f));
								newFrameCount = finalPeriod;
							}

							outputBuffer = ensureCapacity(outputBuffer, outputFrameCount, newFrameCount);
							crossfade(newFrameCount, channelCount, outputBuffer, outputFrameCount, samples, position,
									samples, position + finalPeriod);
							outputFrameCount += newFrameCount;
							position += finalPeriod + newFrameCount;
						}
						else
						{
							// Slowing down copies the period, then fades the next period back into
							// the same one, emitting finalPeriod + newFrameCount frames while
							// consuming only newFrameCount.
							int newFrameCount;
							int newSamplesAndNewFrameCount;
							if (pitchStuff < 0.5f)
							{
								// E.g. factor 0.25 and period 300 consume 100 frames for 400
								// output frames.
								newFrameCount = (int) (finalPeriod * pitchStuff / (1.0f - pitchStuff));
							}
							else
							{
								// E.g. factor 0.75 and period 200 owe 400 pass-through frames, so
								// 600 frames are consumed for 800 output frames.
								remainingInputToCopy = (int) (finalPeriod * (2.0f * pitchStuff - 1.0f) / (1.0f - pitchStuff));
								newFrameCount = finalPeriod;
							}

							outputBuffer = this.ensureCapacity(outputBuffer, outputFrameCount,
									newSamplesAndNewFrameCount = newFrameCount + finalPeriod);
							System.arraycopy(samples, position * channelCount, outputBuffer, outputFrameCount * channelCount,
									finalPeriod * channelCount);
							crossfade(newFrameCount, channelCount, outputBuffer, finalPeriod + outputFrameCount, samples,
									position + finalPeriod, samples, position);
							outputFrameCount += newSamplesAndNewFrameCount;
							position += newFrameCount;
						}
					}
				} while (position + windowSize <= inputFrameCount);

				int remainingFrameCount = inputFrameCount - position;

				// The unprocessed tail, shorter than a window, moves to the front to wait for more
				// input.
				System.arraycopy(inputBuffer, position * channelCount, inputBuffer, 0, remainingFrameCount * channelCount);

				inputFrameCount = remainingFrameCount;
			}
		}
		else
		{
			copyToOutput(inputBuffer, 0, inputFrameCount);
			inputFrameCount = 0;
		}

		// Resample the newly produced output to apply the remaining rate change
		if (pitchStuff2 != 1.0f && outputFrameCount != oldOutputFrameCount)
		{
			int sampleRate = this.sampleRate;
			// Both rates are halved together until each is at most 16384, which keeps their ratio
			// roughly the same and the position products below within int range; e.g. factor 0.5
			// at 44100 Hz ends with newRate 11025 against 5512.
			int newRate = (int) (sampleRate / pitchStuff2);
			for (; newRate > 16384 || sampleRate > 16384; sampleRate /= 2)
			{
				newRate /= 2;
			}

			// Only frames produced in this call move into pitchBuffer, after any frame kept from
			// the last call, and outputFrameCount is rewound so the resampled frames take their
			// place.
			int useOnly = outputFrameCount - oldOutputFrameCount;
			pitchBuffer = ensureCapacity(pitchBuffer, pitchFrameCount, useOnly);
			System.arraycopy(outputBuffer, oldOutputFrameCount * channelCount, pitchBuffer, pitchFrameCount * channelCount,
					useOnly * channelCount);
			outputFrameCount = oldOutputFrameCount;
			pitchFrameCount += useOnly;
			for (int i = 0; i < pitchFrameCount - 1; ++i)
			{
				// Emits output frames while their time, phaseCount * sampleRate, falls before the
				// end of the current input interval, (phaseIndex + 1) * newRate. Each frame mixes
				// frames i and i + 1, weighting the left frame by the distance to the right edge
				// over newRate.
				for (; (phaseIndex + 1) * newRate > phaseCount * sampleRate; ++phaseCount)
				{
					outputBuffer = ensureCapacity(outputBuffer, outputFrameCount, 1);
					for (int k = 0; k < channelCount; ++k)
					{
						short left = pitchBuffer[i * channelCount + k];
						short right = pitchBuffer[(i + 1) * channelCount + k];
						int position = phaseCount * sampleRate;
						int leftPosition = phaseIndex * newRate;
						int rightPosition = (phaseIndex + 1) * newRate;
						int rightWeight = rightPosition - position;
						int totalWeight = rightPosition - leftPosition;
						outputBuffer[outputFrameCount * channelCount + k] = (short) ((right * (totalWeight - rightWeight)
								+ left * rightWeight) / totalWeight);
					}

					++outputFrameCount;
				}

				++phaseIndex;
				// After sampleRate input steps exactly newRate frames have been emitted, so both
				// counters restart at 0, which the assertion checks.
				if (phaseIndex == sampleRate)
				{
					phaseIndex = 0;
					Assertions.checkState(phaseCount == newRate);
					phaseCount = 0;
				}
			}

			// Keeps the last frame as the left neighbour for the next call's first interval,
			// leaving pitchFrameCount at 1.
			if (pitchFrameCount - 1 != 0)
			{
				int remainingPitchFrames = pitchFrameCount - 1;
				System.arraycopy(pitchBuffer, remainingPitchFrames * channelCount, pitchBuffer, 0,
						(pitchFrameCount - remainingPitchFrames) * channelCount);
				pitchFrameCount -= remainingPitchFrames;
			}

		}
	}

	public final void copyToOutput(short[] samples, int position, int frameCount)
	{
		outputBuffer = ensureCapacity(outputBuffer, outputFrameCount, frameCount);
		System.arraycopy(samples, position * channelCount, outputBuffer, outputFrameCount * channelCount,
				frameCount * channelCount);
		outputFrameCount += frameCount;
	}

	/**
	 * Returns buffer itself when frameCount + ready frames fit; otherwise it returns a larger
	 * copy, so callers must store the result. E.g. a 100-frame buffer holding 90 frames and
	 * needing 20 more grows to 170 frames.
	 */
	public final short[] ensureCapacity(short[] buffer, int frameCount, int ready)
	{
		int newTotalSamples = (frameCount + ready) * channelCount;
		if (newTotalSamples <= buffer.length)
		{
			return buffer;
		}
		else
		{
			int currentFrameCount = buffer.length / channelCount;
			// Grow by half the current frame count plus the requested frames
			int newFrameCount = currentFrameCount * 3 / 2 + ready;
			int newSamples = newFrameCount * channelCount;
			return Arrays.copyOf(buffer, newSamples);
		}

	}

	/**
	 * Fills downsampledBuffer with windowSize / skip mono values, each the average of skip
	 * consecutive frames across all channels; e.g. 22 samples per value when skip is 11 in stereo.
	 */
	public final void downsampleInput(short[] samples, int position, int skip)
	{
		int n = windowSize / skip;
		int dOffset = skip * channelCount;
		int sOffset = position * channelCount;

		for (int i = 0; i < n; ++i)
		{
			int value = 0;

			for (int j = 0; j < dOffset; ++j)
			{
				value += samples[i * dOffset + sOffset + j];
			}

			value /= dOffset;
			downsampledBuffer[i] = (short) value;
		}

	}

	/**
	 * Scores each candidate period by the summed absolute difference between samples and the
	 * samples one period later, and compares per-sample averages by cross-multiplying. bestPeriod
	 * starts at 0, so the first candidate always wins. minDiff and maxDiff keep the best and worst
	 * averages for the smoothing in processAudio.
	 */
	public final int findPitchPeriod(short[] samples, int position, int minPeriod, int maxPeriod)
	{
		int bestDiff = 1;
		int worstPeriod = 255;
		int bestPeriod =0;
		int worstDiff = 0;
		int sOffset = position * channelCount;

		for (int period = minPeriod; period <= maxPeriod; ++period)
		{
			int diff = 0;

			for (int i = 0; i < period; ++i)
			{
				diff += Math.abs(samples[sOffset + i] - samples[sOffset + period + i]);
			}

			if (diff * bestPeriod < bestDiff * period)
			{
				bestPeriod = period;
				bestDiff = diff;
			}

			if (diff * worstPeriod > worstDiff * period)
			{
				worstPeriod = period;
				worstDiff = diff;
			}
		}

		minDiff = bestDiff / bestPeriod;
		maxDiff = worstDiff / worstPeriod;
		return bestPeriod;
	}
}
