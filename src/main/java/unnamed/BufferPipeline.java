/*
 * Chains a fixed list of byte-buffer stages into a pipeline in which only the stages reporting
 * isActive at rebuild time carry data. process threads a state through every stage to find the
 * pipeline's output state. rebuild then picks the active stages and gives each one output slot,
 * and pump pushes input through them until nothing moves. Each active stage reads the output
 * buffer of the stage before it, so buffers and activeStages must stay the same length and order.
 * reset flushes and resets all stages and empties the slots, so rebuild is needed again before
 * pumping.
 */
package unnamed;
import androidx.media3.common.util.Assertions;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import kotlinx.collections.immutable.ImmutableList;

public final class BufferPipeline {
    public final ImmutableList<BufferStage> stages;
    /**
     * Filled by rebuild with the stages whose isActive is true, in list order; entry i pairs with
     * buffers[i].
     */
    public final ArrayList activeStages;
    /**
     * buffers[i] holds the latest output of activeStages[i], and stage i + 1 reads from it as its
     * input.
     */
    public ByteBuffer[] buffers;
    /**
     * isFinished requires this flag as well as the last stage being ended and drained.
     */
    public boolean finished;

    public BufferPipeline(ImmutableList<BufferStage> stages) {
        this.stages = stages;
        this.activeStages = new ArrayList<>();
        this.buffers = new ByteBuffer[0];
        BufferStage.State state = BufferStage.State.NONE;
        this.finished = false;
    }

    /**
     * False until rebuild finds at least one active stage, and again after reset clears the slots.
     */
    public final boolean hasActiveStages() {
        return !this.activeStages.isEmpty();
    }

    public final void pump(ByteBuffer inputBuffer) {
        // Keep feeding the stages until none of them consumes input or produces output.
        boolean progressMade = true;
        while (progressMade) {
            progressMade = false;
            for (int index = 0; index <= this.lastIndex(); index++) {
                // A stage runs again only once its previous output has been fully read, so it
                // never replaces bytes the next stage has not yet taken.
                if (!this.buffers[index].hasRemaining()) {
                    BufferStage stage = (BufferStage) this.activeStages.get(index);
                    // An ended stage with drained output passes end of input to its successor; the
                    // last stage has none, hence the index check.
                    if (stage.isEnded()) {
                        if (!this.buffers[index].hasRemaining() && index < this.lastIndex()) {
                            ((BufferStage) this.activeStages.get(index + 1)).signalEndOfInput();
                        }
                    } else {
                        ByteBuffer stageInput;
                        // Stage 0 reads the caller's buffer, or the shared empty buffer once that
                        // is used up, so it can still emit buffered output.
                        if (index > 0) {
                            stageInput = this.buffers[index - 1];
                        } else if (inputBuffer.hasRemaining()) {
                            stageInput = inputBuffer;
                        } else {
                            stageInput = BufferStage.EMPTY_BUFFER;
                        }

                        // Progress counts consumed bytes or new output; for example 100 bytes
                        // queued with 40 left gives 60 consumed, so another sweep follows.
                        long remainingBefore = (long) stageInput.remaining();
                        stage.queueInput(stageInput);
                        this.buffers[index] = stage.getOutput();
                        if (remainingBefore - (long) stageInput.remaining() > 0L || this.buffers[index].hasRemaining()) {
                            progressMade = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Each stage's processState sees the state produced by the last active stage before it, and
     * the final one is returned.
     */
    public final BufferStage.State process(BufferStage.State initialState) throws BufferStage.StageException {
        // A NONE starting state is rejected at once with a StageException.
        if (initialState.equals(BufferStage.State.NONE)) {
            throw new BufferStage.StageException(initialState);
        } else {
            int index = 0;

            for (int count = this.stages.size(); index < count; ++index) {
                BufferStage stage = (BufferStage) this.stages.get(index);
                BufferStage.State outputState = stage.processState(initialState);
                // An inactive stage's returned state is discarded, so the next stage sees the
                // previous state again.
                if (stage.isActive()) {
                    boolean valid;
                    if (outputState.equals(BufferStage.State.NONE)) {
                        valid = false;
                    } else {
                        valid = true;
                    }

                    // An active stage that returns NONE fails this check with an
                    // IllegalStateException.
                    Assertions.checkState(valid);
                    initialState = outputState;
                }
            }

            return initialState;
        }
    }

    /**
     * Returns -1 when there are no slots, so loops over 0..lastIndex run zero times.
     */
    public final int lastIndex() {
        return this.buffers.length - 1;
    }

    public final void reset() {
        int index = 0;

        for (int count = this.stages.size(); index < count; ++index) {
            BufferStage stage = (BufferStage) this.stages.get(index);
            // Each stage is flushed before being reset.
            stage.flush();
            stage.reset();
        }

        // With no slots, pump does nothing until rebuild runs.
        this.buffers = new ByteBuffer[0];
        BufferStage.State state = BufferStage.State.NONE;
        this.finished = false;
    }

    /**
     * Must run before pump so that activeStages and buffers match the stages' current isActive
     * values.
     */
    public final void rebuild() {
        this.activeStages.clear();
        this.finished = false;
        int index = 0;

        for (int count = this.stages.size(); index < count; ++index) {
            BufferStage stage = (BufferStage) this.stages.get(index);
            // Every stage is flushed, including those left out as inactive.
            stage.flush();
            if (stage.isActive()) {
                this.activeStages.add(stage);
            }
        }

        this.buffers = new ByteBuffer[this.activeStages.size()];

        // Each slot starts from the stage's current output, so pump sees whether there is unread
        // data.
        for (index = 0; index <= this.lastIndex(); ++index) {
            this.buffers[index] = ((BufferStage) this.activeStages.get(index)).getOutput();
        }
    }

    public final boolean isFinished() {
        return this.finished && ((BufferStage) this.activeStages.get(this.lastIndex())).isEnded() && !this.buffers[this.lastIndex()].hasRemaining();
    }

    @Override
    public final boolean equals(Object other) {
        // Two pipelines are equal when they hold the same stage objects, compared by identity, in
        // the same order.
        if (this == other) {
            return true;
        }
        if (!(other instanceof BufferPipeline)) {
            return false;
        }
        BufferPipeline that = (BufferPipeline) other;
        ImmutableList ownStages = this.stages;
        if (ownStages.size() != that.stages.size()) {
            return false;
        }
        for (int index = 0; index < ownStages.size(); index++) {
            if (ownStages.get(index) != that.stages.get(index)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the stage list alone, so it ignores active stages and buffers.
        return this.stages.hashCode();
    }
}
