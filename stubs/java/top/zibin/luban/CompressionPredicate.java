/*
 * Stand-in for Luban's CompressionPredicate (top.zibin.luban): says whether the image at a path
 * should be compressed.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
