/*
 * Changes the speed and pitch of interleaved PCM in two stages inside process, with state kept
 * between calls. The first stage is overlap-add: findPeriod estimates the waveform period, and
 * periods are either cross-faded away to speed up or repeated to slow down, with pendingSkip
 * frames passed through unchanged between edits. The frames produced in that call are then
 * resampled by linear interpolation through pitchBuffer. Leftover input, the last resampled frame
 * and the interpolation counters carry over into the next call.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Arrays;

/**
 * Changes the speed and pitch of interleaved 16-bit PCM frames held in {@link #inputBuffer}.
 */
public final class AudioTimeStretcher {

  public final int channels;
  public final int sampleRate;
  public final float speed;
  public final float pitch;
  public final float inputToOutputRatio;
  public final int minPeriod;
  public final int maxPeriod;
  public final int maxChunk;
  public final short[] averageBuffer;
  public short[] inputBuffer;
  public short[] outputBuffer;
  public short[] pitchBuffer;
  public int pendingSkip;
  public int inputCount;
  public int outputCount;
  public int pitchCount;
  public int pitchOffset;
  public int pitchIndex;
  public int lastPeriod;
  public int prevPeriod;
  public int bestScore;
  public int worstScore;

  public AudioTimeStretcher(int sampleRate, int channels, float speed, float pitch, int inputSampleRate) {
    this.sampleRate = sampleRate;
    this.channels = channels;
    this.speed = speed;
    this.pitch = pitch;
    inputToOutputRatio = (float) sampleRate / inputSampleRate;
    // Periods are counted in frames and cover 400 Hz down to 65 Hz: at 44100 Hz they span 110 to
    // 678, and maxChunk is 1356, which is the number of frames a search at lag maxPeriod reads.
    minPeriod = sampleRate / 400;
    maxPeriod = sampleRate / 65;
    maxChunk = 2 * maxPeriod;
    averageBuffer = new short[maxChunk];
    inputBuffer = new short[maxChunk * channels];
    outputBuffer = new short[maxChunk * channels];
    pitchBuffer = new short[maxChunk * channels];
  }

  public final void process() {
    int outputSize = outputCount;
    // Resampling later scales length by 1 / processingRate, so stretching uses speed / pitch: with
    // equal rates, speed 1 and pitch 2 stretch at rate 0.5, and resampling then halves the result
    // back.
    float rate = speed / pitch;
    float processingRate = inputToOutputRatio * pitch;
    double currentRate = rate;
    int consumed;
    if (currentRate > 1.00001 || currentRate < 0.99999) {
      consumed = inputCount;
      // Fewer than maxChunk frames are left waiting for the next call; each pass starts with a
      // full chunk ahead, so period searches and pendingSkip copies (at most maxChunk) stay inside
      // the data.
      if (consumed >= maxChunk) {
        consumed = 0;
        do {
          if (pendingSkip > 0) {
            int count = Math.min(maxChunk, pendingSkip);
            appendFrames(inputBuffer, consumed, count);
            pendingSkip -= count;
            consumed += count;
          } else {
            short[] in = inputBuffer;
            // The coarse search runs at roughly 4 kHz: at 44100 Hz each averaged value covers 11
            // frames, and rates up to 7999 Hz give a factor of 1.
            int samplesPerValue = sampleRate > 4000 ? sampleRate / 4000 : 1;
            int period;
            // findPeriod reads consecutive elements without a channel stride, so raw input is
            // searched only for mono; otherwise the channel averages are searched.
            if (channels == 1 && samplesPerValue == 1) {
              period = findPeriod(in, consumed, minPeriod, maxPeriod);
            } else {
              downsampleAverages(in, consumed, samplesPerValue);
              period = findPeriod(averageBuffer, 0, minPeriod / samplesPerValue, maxPeriod / samplesPerValue);
              if (samplesPerValue != 1) {
                // Refines the estimate at full rate within four coarse steps either side, clamped
                // to the period limits: a coarse 30 at factor 11 searches 286 to 374.
                int tmpPeriod = period * samplesPerValue;
                int minP = tmpPeriod - 4 * samplesPerValue;
                int maxP = tmpPeriod + 4 * samplesPerValue;
                minP = minP < minPeriod ? minPeriod : minP;
                maxP = maxP > maxPeriod ? maxPeriod : maxP;
                if (channels == 1) {
                  period = findPeriod(in, consumed, minP, maxP);
                } else {
                  downsampleAverages(in, consumed, 1);
                  period = findPeriod(averageBuffer, 0, minP, maxP);
                }
              }
            }

            // Keeps the previous period when this match is weak (worst score at most three times
            // the best) and its best score exceeds 1.5 times the previous search's, which
            // prevPeriod holds.
            int finalPeriod = bestScore != 0 && lastPeriod != 0 && worstScore <= 3 * bestScore &&
                2 * bestScore > 3 * prevPeriod ? lastPeriod : period;
            prevPeriod = bestScore;
            lastPeriod = period;
            int overlapPeriod;
            if (currentRate > 1.0) {
              if (rate >= 2.0f) {
                // At rate 2 or more, one overlap is output for each period plus overlap consumed:
                // period 100 at rate 3 gives 50 frames out for 150 in.
                overlapPeriod = (int) (finalPeriod / (rate - 1.0f));
              } else {
                // Between 1 and 2, rate 1.5 and period 100 turn 200 frames into 100, and then 100
                // frames are copied unchanged: 300 in, 200 out.
                pendingSkip = (int) ((2.0f - rate) * finalPeriod / (rate - 1.0f));
                overlapPeriod = finalPeriod;
              }

              outputBuffer = ensureCapacity(outputBuffer, outputCount, overlapPeriod);
              crossFade(overlapPeriod, channels, outputBuffer, outputCount, in, consumed, in, consumed + finalPeriod);
              outputCount += overlapPeriod;
              consumed += finalPeriod + overlapPeriod;
            } else {
              if (rate < 0.5f) {
                // Below 0.5, a period is copied and part of it is repeated: period 90 at rate 0.25
                // writes 120 frames for 30 consumed.
                overlapPeriod = (int) (finalPeriod * rate / (1.0f - rate));
              } else {
                // From 0.5 to 1, rate 0.75 and period 100 turn 100 frames into 200 and then copy
                // 200: 300 in, 400 out.
                pendingSkip = (int) ((2.0f * rate - 1.0f) * finalPeriod / (1.0f - rate));
                overlapPeriod = finalPeriod;
              }

              int framesToWrite = finalPeriod + overlapPeriod;
              outputBuffer = ensureCapacity(outputBuffer, outputCount, framesToWrite);
              System.arraycopy(in, consumed * channels, outputBuffer, outputCount * channels, finalPeriod * channels);
              crossFade(overlapPeriod, channels, outputBuffer, outputCount + finalPeriod, in, consumed + finalPeriod, in, consumed);
              outputCount += framesToWrite;
              consumed += overlapPeriod;
            }
          }
        } while (consumed + maxChunk <= inputCount);

        int remainingSize = inputCount - consumed;
        System.arraycopy(inputBuffer, consumed * channels, inputBuffer, 0, remainingSize * channels);
        inputCount = remainingSize;
      }
    } else {
      appendFrames(inputBuffer, 0, inputCount);
      inputCount = 0;
    }

    if (processingRate != 1.0f && outputCount != outputSize) {
      int lcm = sampleRate;
      int sampleCount;
      // Halving both keeps their ratio and caps each at 16384, so the position products below stay
      // under 2^28; 44100 Hz at rate 1 ends with both at 11025.
      for (sampleCount = (int) (lcm / processingRate);
          sampleCount > 16384 || lcm > 16384;
          lcm /= 2) {
        sampleCount /= 2;
      }

      int frames = outputCount - outputSize;
      // The new frames move to pitchBuffer and outputCount is rewound, so outputBuffer receives
      // only resampled frames.
      pitchBuffer = ensureCapacity(pitchBuffer, pitchCount, frames);
      System.arraycopy(outputBuffer, outputSize * channels, pitchBuffer, pitchCount * channels, frames * channels);
      outputCount = outputSize;
      pitchCount += frames;

      // Resample the new frames by linear interpolation between neighbouring frames.
      int frameIndex;
      for (frameIndex = 0; frameIndex < pitchCount - 1; ++frameIndex) {
        // On a shared scale, input frames are sampleCount apart and output frames are lcm apart;
        // output is written while its position lies before the next input frame.
        while ((pitchIndex + 1) * sampleCount > pitchOffset * lcm) {
          outputBuffer = ensureCapacity(outputBuffer, outputCount, 1);

          for (int channelIndex = 0; channelIndex < channels; ++channelIndex) {
            short left = pitchBuffer[frameIndex * channels + channelIndex];
            short right = pitchBuffer[(frameIndex + 1) * channels + channelIndex];
            int position = pitchOffset * lcm;
            int leftPosition = (pitchIndex + 1) * sampleCount;
            // rightWeight is the distance to the right frame out of a spacing of sampleCount; a
            // quarter spacing gives one quarter of the left frame and three quarters of the right.
            int rightWeight = leftPosition - position;
            int leftWeight = leftPosition - pitchIndex * sampleCount;
            outputBuffer[outputCount * channels + channelIndex] =
                (short) ((left * rightWeight + right * (leftWeight - rightWeight)) / leftWeight);
          }

          ++pitchOffset;
          ++outputCount;
        }

        ++pitchIndex;
        // lcm input steps and sampleCount output steps end at the same point, so both counters
        // restart from there.
        if (pitchIndex == lcm) {
          pitchIndex = 0;
          StateChecks.Checker.checkState(pitchOffset == sampleCount);
          pitchOffset = 0;
        }
      }

      if (frameIndex != 0) {
        System.arraycopy(pitchBuffer, frameIndex * channels, pitchBuffer, 0, (pitchCount - frameIndex) * channels);
        pitchCount -= frameIndex;
      }
    }
  }

  /**
   * Sizes are in frames. Growth is 1.5 times the current capacity plus the request, so a
   * 1356-frame buffer needing 100 past 1300 becomes 2134 frames. The array may be replaced, so
   * callers reassign the result.
   */
  public final short[] ensureCapacity(short[] output, int size, int capacity) {
    int currentCapacity = output.length / channels;
    if (size + capacity > currentCapacity) {
      currentCapacity = currentCapacity * 3 / 2 + capacity;
      output = Arrays.copyOf(output, currentCapacity * channels);
    }

    return output;
  }

  public final void appendFrames(short[] input, int inputOffset, int framesToWrite) {
    outputBuffer = ensureCapacity(outputBuffer, outputCount, framesToWrite);
    System.arraycopy(input, inputOffset * channels, outputBuffer, outputCount * channels, framesToWrite * channels);
    outputCount += framesToWrite;
  }

  public final void downsampleAverages(short[] input, int inputOffset, int downsampleFactor) {
    // Each value averages factor frames over all channels, truncated; stereo at factor 11 yields
    // 123 values from 1356 frames.
    int outputSize = maxChunk / downsampleFactor;
    int samplesPerOutput = channels * downsampleFactor;
    int inputIndex = inputOffset * channels;

    for (int i = 0; i < outputSize; ++i) {
      int value = 0;

      for (int j = 0; j < samplesPerOutput; ++j) {
        value += input[i * samplesPerOutput + inputIndex + j];
      }

      value /= samplesPerOutput;
      averageBuffer[i] = (short) value;
    }

  }

  /**
   * Returns the lag with the smallest average sample difference and stores the best and worst scores.
   */
  public final int findPeriod(short[] samples, int position, int minPeriod, int maxPeriod) {
    int bestPeriod = 0;
    int worstPeriod = 255;
    int minDiff = 1;
    int maxDiff = 0;
    position *= channels;

    for (int lag = minPeriod; lag <= maxPeriod; ++lag) {
      int diff = 0;

      for (int i = 0; i < lag; ++i) {
        int sDiff = samples[position + i] - samples[position + lag + i];
        diff += Math.abs(sDiff);
      }

      // Compares diff / lag against minDiff / bestPeriod by cross-multiplying; because bestPeriod
      // starts at 0, the first lag always wins.
      if (diff * bestPeriod < minDiff * lag) {
        minDiff = diff;
        bestPeriod = lag;
      }

      if (diff * worstPeriod > maxDiff * lag) {
        maxDiff = diff;
        worstPeriod = lag;
      }
    }

    bestScore = minDiff / bestPeriod;
    worstScore = maxDiff / worstPeriod;
    return bestPeriod;
  }

  /**
   * Linear per-channel fade: at step t the fade-in sample is weighted t and the fade-out sample
   * length - t, so output starts on the fade-out signal; a length of 0 writes nothing.
   */
  public static void crossFade(int length, int channels, short[] output, int outOffset, short[] fadeOutSamples, int fadeOutOffset, short[] fadeInSamples, int fadeInOffset) {
    for (int i = 0; i < channels; ++i) {
      int o = outOffset * channels + i;
      int f = fadeInOffset * channels + i;
      int p = fadeOutOffset * channels + i;

      for (int t = 0; t < length; t++) {
        int fi = length - t;
        output[o] = (short) ((fadeInSamples[f] * t + fadeOutSamples[p] * fi) / length);
        o += channels;
        p += channels;
        f += channels;
      }
    }

  }
}
