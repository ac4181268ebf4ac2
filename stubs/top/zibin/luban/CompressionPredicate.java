// Stand-in for Luban's top.zibin.luban.CompressionPredicate.
package top.zibin.luban;

public interface CompressionPredicate {
    /** false: the file at path is passed on as it is, without compressing. */
    boolean apply(String path);
}
