package tags.util;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ClassUtil {

	/**
	 * Returns the value of the readable property prop of bean. A property the bean does not have,
	 * or cannot read, is an IllegalAccessException.
	 */
	public static Object getBean(Object bean, String prop) throws IllegalAccessException, InvocationTargetException {
		PropertyDescriptor[] descriptors;
		try {
			descriptors = Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors();
		} catch (IntrospectionException e) {
			throw new IllegalAccessException(e.getMessage());
		}
		for (int i = 0; i < descriptors.length; i++) {
			Method getter = descriptors[i].getReadMethod();
			if (getter != null && descriptors[i].getName().equals(prop)) {
				return getter.invoke(bean);
			}
		}
		throw new IllegalAccessException("No readable property '" + prop + "' in " + bean.getClass().getName());
	}
}
