/*
 * Binds the Counter accessors to a stored object named PosisiAyat with two required integer
 * columns, ayat and surat, and one nullable boolean column, notifikasi. A static block builds the
 * schema, PosisiAyatColumnInfo resolves the column indices, and injectObjectContext fills
 * proxyState from BaseRealm.contextHolder before any accessor touches it. Each accessor then reads
 * or writes proxyState.row at its column index, and equals, hashCode and toString derive from that
 * row's realm path, table, index and values.
 */
package app.model2;

import app.model.Counter;
import app.model2.internal.ColumnInfo;
import app.model2.internal.RealmObjectProxy;
import app.model2.internal.Row;
import app.ui.util.UiHelper;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

public class PosisiAyatProxy extends Counter implements RealmObjectProxy
{public static final OsObjectSchemaInfo schemaInfo;public PosisiAyatColumnInfo columnInfo;public ProxyState<Counter>proxyState;
/**
 * The trailing true on ayat and surat makes them required, so their setters take a plain int and
 * have no null branch, while notifikasi keeps false and accepts null; the count of 3 must match
 * these calls and super(3).
 */
static
{OsObjectSchemaInfo.Builder builder=new OsObjectSchemaInfo.Builder("PosisiAyat",3,0);RealmFieldType integerType=RealmFieldType.INTEGER;builder.addPersistedProperty("ayat",integerType,false,false,true);builder.addPersistedProperty("surat",integerType,false,false,true);builder.addPersistedProperty("notifikasi",RealmFieldType.BOOLEAN,false,false,false);schemaInfo=builder.build();}
public PosisiAyatProxy()
{proxyState.underConstruction=false;}
/**
 * getCount reads ayat as a long and narrows it to int, keeping only the low 32 bits, so a stored
 * 4294967297 comes back as 1.
 */
@Override public int getCount()
{proxyState.realm.checkIfValid();return(int)proxyState.row.getLong(columnInfo.ayatIndex);}
/**
 * Stores count in ayat; during construction the write happens only when acceptDefaultValue is set,
 * otherwise it is dropped, and after construction checkIfValid runs first.
 */
@Override public void setCount(int count)
{if(proxyState.underConstruction)
{if(!proxyState.acceptDefaultValue)
{return;}
Row row=proxyState.row;row.getTable().setLong(columnInfo.ayatIndex,row.getIndex(),count,true);}
else
{proxyState.realm.checkIfValid();proxyState.row.setLong(columnInfo.ayatIndex,count);}}
/**
 * getTotal and setTotal map to the surat column with the same narrowing and construction rules.
 */
@Override public int getTotal()
{proxyState.realm.checkIfValid();return(int)proxyState.row.getLong(columnInfo.suratIndex);}
@Override public void setTotal(int total)
{if(proxyState.underConstruction)
{if(!proxyState.acceptDefaultValue)
{return;}
Row row=proxyState.row;row.getTable().setLong(columnInfo.suratIndex,row.getIndex(),total,true);}
else
{proxyState.realm.checkIfValid();proxyState.row.setLong(columnInfo.suratIndex,total);}}
/**
 * Reads notifikasi, returning null for a stored null before getBoolean is reached.
 */
public Boolean getNotification()
{proxyState.realm.checkIfValid();if(proxyState.row.isNull(columnInfo.notifikasiIndex))
{return null;}
return proxyState.row.getBoolean(columnInfo.notifikasiIndex);}
/**
 * setPlaceholder writes the same notifikasi column that getNotification reads, and a null argument
 * clears it with setNull.
 */
@Override public void setPlaceholder(Boolean notification)
{if(proxyState.underConstruction)
{if(!proxyState.acceptDefaultValue)
{return;}
Row row=proxyState.row;if(notification==null){row.getTable().setNull(columnInfo.notifikasiIndex,row.getIndex(),true);}
else{row.getTable().setBoolean(columnInfo.notifikasiIndex,row.getIndex(),notification,true);}}
else
{proxyState.realm.checkIfValid();if(notification==null){proxyState.row.setNull(columnInfo.notifikasiIndex);}
else{proxyState.row.setBoolean(columnInfo.notifikasiIndex,notification);}}}
/**
 * Maps the three names to their indices in the PosisiAyat schema; copy casts both arguments to
 * this class and copies all three fields.
 */
public static final class PosisiAyatColumnInfo extends ColumnInfo{public long ayatIndex;public long suratIndex;public long notifikasiIndex;public PosisiAyatColumnInfo(OsSchemaInfo schemaInfo){super(3);OsObjectSchemaInfo objectSchemaInfo=schemaInfo.getObjectSchemaInfo("PosisiAyat");this.ayatIndex=addColumn("ayat","ayat",objectSchemaInfo);this.suratIndex=addColumn("surat","surat",objectSchemaInfo);this.notifikasiIndex=addColumn("notifikasi","notifikasi",objectSchemaInfo);}
@Override public final void copy(ColumnInfo src,ColumnInfo dst){final PosisiAyatColumnInfo srcInfo=(PosisiAyatColumnInfo)src;final PosisiAyatColumnInfo dstInfo=(PosisiAyatColumnInfo)dst;dstInfo.ayatIndex=srcInfo.ayatIndex;dstInfo.suratIndex=srcInfo.suratIndex;dstInfo.notifikasiIndex=srcInfo.notifikasiIndex;}}
@Override public ProxyState<?>getProxyState(){return proxyState;}@Override public void injectObjectContext()
{if(proxyState!=null)
{return;}
// Reached only for the first context; the column info must be a PosisiAyatColumnInfo or the cast
// throws.
final BaseRealm.ProxyContext context=(BaseRealm.ProxyContext)BaseRealm.contextHolder.get();columnInfo=(PosisiAyatColumnInfo)context.columnInfo;proxyState=new ProxyState<Counter>(this);proxyState.realm=context.realm;proxyState.row=context.row;proxyState.acceptDefaultValue=context.acceptDefaultValue;proxyState.excludeFields=context.excludeFields;}
/**
 * Equality needs the same class, realm path, frozen state, version, table name and row index.
 */
@Override public boolean equals(Object o)
{if(this==o)return true;if(o==null)return false;if(this.getClass()!=o.getClass())return false;PosisiAyatProxy aPosisiAyat=(PosisiAyatProxy)o;BaseRealm localRealm=this.proxyState.realm;BaseRealm remoteRealm=aPosisiAyat.proxyState.realm;String localRealmPath=localRealm.configuration.path;String remoteRealmPath=remoteRealm.configuration.path;if(localRealmPath!=null?!localRealmPath.equals(remoteRealmPath):remoteRealmPath!=null)return false;if(localRealm.isFrozen()!=remoteRealm.isFrozen())return false;if(!localRealm.sharedRealm.getVersionID().equals(remoteRealm.sharedRealm.getVersionID()))return false;String localTableName=proxyState.row.getTable().getName();String remoteTableName=aPosisiAyat.proxyState.row.getTable().getName();if(localTableName!=null?!localTableName.equals(remoteTableName):remoteTableName!=null)return false;if(proxyState.row.getIndex()!=aPosisiAyat.proxyState.row.getIndex())return false;return true;}
/**
 * Hashes only path, table name and row index, all of which equals requires to match.
 */
@Override public int hashCode()
{String realmName=proxyState.realm.configuration.path;String tableName=proxyState.row.getTable().getName();long rowIndex=proxyState.row.getIndex();int result=17;result=31*result+(realmName!=null?realmName.hashCode():0);result=31*result+(tableName!=null?tableName.hashCode():0);result=31*result+(int)(rowIndex^(rowIndex>>>32));return result;}
@Override public String toString()
{if(!RealmObjectValidator.isValid(this))
{return"Invalid object";}
// The integer columns are appended directly since they cannot be null, and only notifikasi needs
// the null fallback.
StringBuilder stringBuilder=UiHelper.newBuilderFrom("PosisiAyat = proxy[","{ayat:");stringBuilder.append(getCount());stringBuilder.append("}");stringBuilder.append(",");stringBuilder.append("{surat:");stringBuilder.append(getTotal());stringBuilder.append("}");stringBuilder.append(",");stringBuilder.append("{notifikasi:");stringBuilder.append(getNotification()!=null?getNotification():"null");stringBuilder.append("}");stringBuilder.append("]");return stringBuilder.toString();}}
