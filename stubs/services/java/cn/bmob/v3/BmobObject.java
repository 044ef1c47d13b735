/*
 * Stand-in for Bmob's base class of a table row: BmobQuery fills a subclass field by field.
 */
package cn.bmob.v3;

public class BmobObject {
}
