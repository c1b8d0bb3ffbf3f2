package unnamed

import kotlin.reflect.KProperty

/**
 * 可观察属性委托基类
 * 
 * 提供属性变化通知功能，包括变化前的验证和变化后的通知
 * 
 * @param V 属性值类型
 * @param initialValue 初始值
 */
abstract class ObservableProperty<V>(initialValue: V) : PropertyAccessor<Any?, V> {

    private var value: V = initialValue
    
    /**
     * 获取属性值
     * 
     * @param thisRef 属性所属的对象引用
     * @param property 属性描述
     * @return 属性的当前值
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    /**
     * 设置属性值
     * 
     * 在值变化前调用beforeChange进行验证，变化后调用afterChange进行通知
     * 
     * @param thisRef 属性所属的对象引用
     * @param property 属性描述
     * @param value 新的属性值
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    /**
     * 属性变化前调用
     * 
     * 可以在此方法中验证新值是否合法，返回false将阻止值的变化
     * 
     * @param property 属性描述
     * @param oldValue 旧值
     * @param newValue 新值
     * @return 是否允许值变化，默认为true
     */
    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean {
        return true
    }

    /**
     * 属性变化后调用
     * 
     * 可以在此方法中处理值变化后的逻辑，如通知观察者等
     * 
     * @param property 属性描述
     * @param oldValue 旧值
     * @param newValue 新值
     */
    protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {
    }
}
