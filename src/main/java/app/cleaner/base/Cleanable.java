package app.cleaner.base;

/**
 * 介绍:所有能清理的数据必须继承该类
 */
public interface Cleanable {


}
