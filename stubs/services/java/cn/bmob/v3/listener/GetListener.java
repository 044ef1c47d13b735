/*
 * Stand-in for Bmob's answer to a single-object query. T, given by the subclass, names the table.
 */
package cn.bmob.v3.listener;

public abstract class GetListener<T> {
	public abstract void onSuccess(T object);

	public abstract void onFailure(int code, String msg);
}
