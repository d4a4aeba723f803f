/*
 * Wraps an RMS record store that holds one saved record. openForRead opens an existing store and
 * exposes record 1 through getInput. openForWrite buffers whatever is written through getOutput in
 * memory, and close writes that buffer to record 1, creating the store or the record as needed. A
 * write is stored only if close is called.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * RMS read/write wrapper.
 *
 * Dual-mode: either reads from an opened RecordStore (input stream)
 * or writes to an in-memory ByteArrayOutputStream for later commit.
 */
public class RecordStorage
{
    private RecordStore recordStore;
    private OutputStream outStream;
    private DataInputStream input;
    private DataOutputStream output;
    private String storeName;

    public final DataOutputStream getOutput() {
        return output;
    }

    public final DataInputStream getInput() {
        return input;
    }

    private RecordStorage(OutputStream oStream, String name) {
        this.recordStore = null;
        this.storeName = name;
        if (oStream != null) {
            outStream = oStream;
            output = new DataOutputStream(oStream);
        } else {
            try {
                // Opened without creating it, so a missing store or record leaves input null; the
                // exception is swallowed.
                this.recordStore = RecordStore.openRecordStore(this.storeName, false);
                this.recordStore.enumerateRecords(null, null, true);
                ByteArrayInputStream bais = new ByteArrayInputStream(this.recordStore.getRecord(1));
                this.input = new DataInputStream(bais);
            } catch (Exception ignored) {
            }
        }
    }

    public final void close() {
        try {
            if (input != null) {
                input.close();
                input = null;
            }
            try {
                if (recordStore != null) {
                    recordStore.closeRecordStore();
                }
            } catch (Exception ignored) {
            }
            if (output != null) {
                try {
                    // The buffer holds everything written since openForWrite. It replaces record 1
                    // when the store has any record; otherwise it is added as the first record.
                    byte[] data = ((ByteArrayOutputStream)outStream).toByteArray();
                    RecordStore rs = RecordStore.openRecordStore(storeName, true);
                    try {
                        if (rs.getNumRecords() != 0) {
                            rs.setRecord(1, data, 0, data.length);
                        } else {
                            rs.addRecord(data, 0, data.length);
                        }
                    } finally {
                        // The store is closed even when setting or adding the record fails.
                        rs.closeRecordStore();
                    }
                } catch (RecordStoreException ignored) {
                }
                // A failed store write is ignored, and the stream is still closed and cleared.
                output.close();
                output = null;
            }
        } catch (IOException ignored) {
        }
    }

    public static RecordStorage openForRead(String name) {
        return new RecordStorage(null, name);
    }

    public static RecordStorage openForWrite(String name) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        return new RecordStorage(baos, name);
    }

    public RecordStorage() {
    }
}
