package codec;

/**
 * One data segment of an encoded record: a marker byte telling what it holds, a flags byte and
 * its body. prepare() fills the three from the segment's data before they are read.
 */
public abstract class Segment {
    public byte marker;
    public byte flags;
    public byte[] body = new byte[0];

    public abstract void prepare();
}
