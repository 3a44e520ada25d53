/*
 * Holds three int ids as an immutable value with field-by-field equality, a 31-based hash and a
 * readable toString.
 */
package com.evberel.mobileflow_plugin;

public final class GattEventId {
        public final int eventTypeId;
        public final int eventSubTypeId;
        public final int readerSendId;
        
        public GattEventId(final int eventTypeId, final int eventSubTypeId, final int readerSendId) {
            this.eventTypeId = eventTypeId;
            this.eventSubTypeId = eventSubTypeId;
            this.readerSendId = readerSendId;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            // The instanceof check rejects null and other types; because the class is final, no
            // subclass can break the symmetry of equals.
            if (!(o instanceof GattEventId)) {
                return false;
            }
            GattEventId that = (GattEventId) o;
            if (eventTypeId != that.eventTypeId) {
                return false;
            }
            if (eventSubTypeId != that.eventSubTypeId) {
                return false;
            }
            return readerSendId == that.readerSendId;
        }

        @Override
        public final int hashCode() {
            // For ids (1, 2, 3): 1 × 31 = 31, then (2 + 31) × 31 = 1023, then 3 + 1023 = 1026.
            // Equal objects hash alike because all three fields feed into the result.
            int result = Integer.hashCode(eventTypeId) * 31;
            result = (Integer.hashCode(eventSubTypeId) + result) * 31;
            return Integer.hashCode(readerSendId) + result;
        }

        @Override
        public final String toString() {
            return "GattEventId(eventTypeId=" + eventTypeId + ", eventSubTypeId=" + eventSubTypeId
                + ", readerSendId=" + readerSendId + ")";
        }
    }
