/*
 * Closed set of record tab kinds, each a subclass with one shared Instance that carries a TabInfo
 * built from two fixed integers. Equality goes by subclass, not by object: any two objects of the
 * same tab class are equal, whatever their info. Each subclass returns a constant hash code and a
 * fixed name from toString.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class RecordTab {
    /**
     * Set once by the constructor; each shared Instance passes a new TabInfo with its own pair of
     * integers.
     */
    public final @NotNull TabInfo info;

    public RecordTab(TabInfo info) {
        this.info = info;
    }

    public static final class JournalNotesTab extends RecordTab {
        /**
         * The only instance made here, but the public constructor allows more, and they compare
         * equal to this one.
         */
        public static final @NotNull JournalNotesTab Instance = new JournalNotesTab(new TabInfo(2131231207, 2131952480));

        public JournalNotesTab(TabInfo info) {
            super(info);
        }

        @Override
        public final boolean equals(Object other) {
            // A type check instead of identity, so a JournalNotesTab built with other TabInfo
            // still equals Instance; info takes no part in equality.
            return this == other || (other instanceof JournalNotesTab);
        }

        @Override
        public final int hashCode() {
            // A constant hash fits the type-based equals: all JournalNotesTab objects are equal,
            // so they must share one hash.
            return 1421819172;
        }

        @Override
        public final @NotNull String toString() {
            return "JournalNotes";
        }
    }

    public static final class PrescriptionTab extends RecordTab {
        /**
         * Built the same way as JournalNotesTab.Instance, with its own pair of integers.
         */
        public static final @NotNull PrescriptionTab Instance = new PrescriptionTab(new TabInfo(2131231215, 2131952482));

        public PrescriptionTab(TabInfo info) {
            super(info);
        }

        @Override
        public final boolean equals(Object other) {
            // Equal to any PrescriptionTab, whatever its info.
            return this == other || (other instanceof PrescriptionTab);
        }

        @Override
        public final int hashCode() {
            return -1700509836;
        }

        @Override
        public final @NotNull String toString() {
            return "Prescription";
        }
    }

    public static final class TestResultsTab extends RecordTab {
        /**
         * Shared instance with its own TabInfo integers, as in the other tabs.
         */
        public static final @NotNull TestResultsTab Instance = new TestResultsTab(new TabInfo(2131231235, 2131952484));

        public TestResultsTab(TabInfo info) {
            super(info);
        }

        @Override
        public final boolean equals(Object other) {
            // Matches any TestResultsTab object, ignoring info.
            return this == other || (other instanceof TestResultsTab);
        }

        @Override
        public final int hashCode() {
            return 912339050;
        }

        @Override
        public final @NotNull String toString() {
            return "TestResults";
        }
    }

    public static final class ReferralTab extends RecordTab {
        /**
         * Shared instance built like the other tabs' Instance fields.
         */
        public static final @NotNull ReferralTab Instance = new ReferralTab(new TabInfo(2131231138, 2131952483));

        public ReferralTab(TabInfo info) {
            super(info);
        }

        @Override
        public final boolean equals(Object other) {
            // Type-based, so every ReferralTab is equal to every other.
            return this == other || (other instanceof ReferralTab);
        }

        @Override
        public final int hashCode() {
            return 1046404087;
        }

        @Override
        public final @NotNull String toString() {
            return "Referral";
        }
    }

    public static final class TimelineTab extends RecordTab {
        /**
         * Shared instance with its own TabInfo integers.
         */
        public static final @NotNull TimelineTab Instance = new TimelineTab(new TabInfo(2131231240, 2131952485));

        public TimelineTab(TabInfo info) {
            super(info);
        }

        @Override
        public final boolean equals(Object other) {
            // Any TimelineTab counts as equal, whatever its info.
            return this == other || (other instanceof TimelineTab);
        }

        @Override
        public final int hashCode() {
            return -307678053;
        }

        @Override
        public final @NotNull String toString() {
            return "Timeline";
        }
    }

    public static final class VaccinationCardTab extends RecordTab {
        /**
         * Shared instance built like the other tabs'.
         */
        public static final @NotNull VaccinationCardTab Instance = new VaccinationCardTab(new TabInfo(2131231199, 2131952487));

        public VaccinationCardTab(TabInfo info) {
            super(info);
        }

        @Override
        public final boolean equals(Object other) {
            // Type-based equality, matching the constant hash below.
            return this == other || (other instanceof VaccinationCardTab);
        }

        @Override
        public final int hashCode() {
            return 74502491;
        }

        @Override
        public final @NotNull String toString() {
            return "VaccinationCard";
        }
    }
}
