// Placeholder for an internal part of Okio (its pooled segment) that the copied, unreached code in image/util/ImageUtils.kt names
// (ImageUtils.obtain and recycle, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package image.util;

public class ArrayPoolEntry {
    public ArrayPoolEntry next;
    public ArrayPoolEntry prev;
    public boolean shared;
    public int limit;
    public int pos;
}
