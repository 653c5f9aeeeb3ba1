package com.sunmi.scanner.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Wraps a parcelable or list bean together with its class name so it can be parceled.
 */
class Entity<T> : Parcelable {
    private val clazz: String // data type
    val bean: T //  incoming data

    constructor(bean: T) {
        // A null bean throws here, since its class name is needed for parceling.
        clazz = bean!!.javaClass.name
        this.bean = bean
    }

    private constructor(`in`: Parcel) {
        clazz = `in`.readString() ?: ""
        var obj: Any? = null
        try {
            //  Determine whether the data type is arraylist
            if (clazz.contains("ArrayList")) {
                //  rebuild arraylist
                val tempList: MutableList<*> = ArrayList<Any?>()
                // The elements are app classes, which ArrayList's (bootstrap) loader can't find.
                `in`.readList(tempList, Entity::class.java.classLoader)
                obj = tempList
            } else {
                obj = `in`.readParcelable(Class.forName(clazz).classLoader)
            }
        } catch (e: ClassNotFoundException) {
            // If the class cannot be loaded, bean is left null.
            e.printStackTrace()
        }
        bean = obj as T
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The class name is written first because the parcel constructor reads it first to pick
        // how to read the bean.
        dest.writeString(clazz)
        if (bean is Parcelable) {
            //  parcelable beans are written directly
            dest.writeParcelable(bean as Parcelable, flags)
        } else if (bean is List<*>) {
            // A bean that is neither Parcelable nor List gets only its class name written.
            dest.writeList(bean as List<*>?)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Entity<*>> = object : Parcelable.Creator<Entity<*>> {
            override fun createFromParcel(`in`: Parcel): Entity<*> {
                return Entity<Any?>(`in`)
            }

            override fun newArray(size: Int): Array<Entity<*>?> {
                return arrayOfNulls(size)
            }
        }
    }
}
